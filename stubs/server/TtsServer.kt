// Stand-in for the cloud TTS services the read-aloud client (app.util.SpeechClient) calls, served on
// loopback: POST /etts (ETTS voices) and POST /v1/audio/speech (GPT speech, needs a bearer key)
// answer with a WAV of silence whose length follows the text. Point AppPreferences.ttsServerUrl at url.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class TtsServer(port: Int = 0) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val executor = Executors.newCachedThreadPool()

    /** The texts asked for, in the order the requests came. */
    val texts: MutableList<String> = CopyOnWriteArrayList()

    /** The voice of each request. */
    val voices: MutableList<String> = CopyOnWriteArrayList()

    /** How long each answer takes, as a slow network would. */
    @Volatile var delayMillis = 0L

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/etts") { answer(it, true) }
        server.createContext("/v1/audio/speech") { answer(it, it.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").isNotBlank()) }
        server.executor = executor
        server.start()
    }

    private fun answer(exchange: HttpExchange, allowed: Boolean) {
        exchange.use {
            val request = Json.parseToJsonElement(it.requestBody.readBytes().decodeToString()).jsonObject
            val text = request["input"]?.jsonPrimitive?.content.orEmpty()
            texts.add(text)
            voices.add(request["voice"]?.jsonPrimitive?.content.orEmpty())
            Thread.sleep(delayMillis)
            if (!allowed) {
                it.sendResponseHeaders(401, -1)
                return
            }
            val audio = wav(text.length * 80)
            it.responseHeaders.add("Content-Type", "audio/wav")
            it.sendResponseHeaders(200, audio.size.toLong())
            it.responseBody.write(audio)
        }
    }

    /** A mono 16-bit 8 kHz WAV of the given number of silent samples. */
    private fun wav(samples: Int): ByteArray = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(samples * 2)
    }.array()

    override fun close() {
        server.stop(0)
        executor.shutdown()
    }
}
