package app.translate

import app.dictionary.Api
import app.util.ServerUrls
import java.io.Closeable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Semaphore

/**
 * Client of the translation engines at [ServerUrls.translate]: a GET of `translate` with the engine,
 * the target language, the source language when the settings give one, and the text, answered in
 * plain text. DeepL and Gemini take one request at a time ([limitedSemaphore]), the others a few
 * ([defaultSemaphore]).
 */
class Translator(val settings: TranslateSettings) {
    val defaultSemaphore = Semaphore(3)
    val limitedSemaphore = Semaphore(1)

    /** The open request, closed (disconnected) by the popup when it is dismissed. */
    @Volatile
    var connection: Closeable? = null

    /** The translation of [text] by [api], or null: an error status, an empty answer, no server. */
    fun translate(text: String, api: Api): String? = try {
        val language = settings.translateLanguage().code
        val source = settings.sourceLanguage()?.let { "&sl=${it.code}" }.orEmpty()
        val url = "${ServerUrls.translate}/translate?engine=${api.name.lowercase()}&tl=$language$source&q=${URLEncoder.encode(text, "UTF-8")}"
        val request = URL(url).openConnection() as HttpURLConnection
        connection = Closeable { request.disconnect() }
        request.inputStream.use { it.readBytes() }.toString(Charsets.UTF_8).ifEmpty { null }
    } catch (e: IOException) {
        null
    }
}
