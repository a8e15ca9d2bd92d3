// Stand-in for the translation engines (DeepL, Google, Papago, Naver, Gemini) that
// app.translate.Translator asks, which cannot be reached here. A JDK HTTP server on loopback answers
// GET /translate?engine=E&tl=L[&sl=S]&q=TEXT with the text's words in reverse order, tagged with the
// source language when given, the target language and the engine ("[ja google] world Hello",
// "[en>ja google] world Hello"); a blank text gets status 400. Point the system
// property "app.server.translate" (app.util.ServerUrls) at [url].
package server

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class TranslateServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/translate") { exchange ->
            val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val text = params["q"].orEmpty()
            val (status, body) = if (text.isBlank()) 400 to "no text"
            else 200 to "[${params["sl"]?.plus(">").orEmpty()}${params["tl"]} ${params["engine"]}] " + text.trim().split(Regex("\\s+")).reversed().joinToString(" ")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
