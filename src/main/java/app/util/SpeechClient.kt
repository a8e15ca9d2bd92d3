package app.util

import app.dictionary.TtsType
import app.voices.ArticleSnapshot
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the audio of one piece of text from the TTS server (AppPreferences.ttsServerUrl): ETTS
 * with the chosen voice and speed, GPT speech with the user's key and GPT voice. The system engine
 * speaks through TextToSpeech itself, so it has no audio here. A failed request gives null.
 */
class SpeechClient : KoinComponent {

    private val settings: AppPreferences by inject()

    fun synthesize(engine: TtsType, text: String): ByteArray? = when (engine) {
        TtsType.ETTS -> synthesize(settings.voice(), settings.speechRate(), text)
        TtsType.GPT -> post("v1/audio/speech", buildJsonObject {
            put("model", "tts-1")
            put("input", text)
            put("voice", settings.gptVoice().name.lowercase())
            put("speed", settings.speechRate() / 100.0)
        }.toString(), settings.gptKey)
        TtsType.SYSTEM -> null
    }

    fun synthesize(voice: ArticleSnapshot, rate: Int, text: String): ByteArray? =
        post("etts", buildJsonObject {
            put("voice", voice.id)
            put("rate", rate)
            put("input", text)
        }.toString(), null)

    private fun post(path: String, body: String, key: String?): ByteArray? = try {
        val connection = URL(settings.ttsServerUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            if (key != null) connection.setRequestProperty("Authorization", "Bearer $key")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        null
    }
}
