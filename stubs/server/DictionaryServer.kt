// Stand-in for the servers the dictionary look-ups ask, which cannot be reached here: the Naver
// dictionary search page and the look-up service (app.translate2.LookupService, TranslateApi). A JDK
// HTTP server on loopback computes each answer from the request; point the system properties
// "app.server.dictionary" and "app.server.lookup" (app.util.ServerUrls) at [url].
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class DictionaryServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        // The search page lists the word's sections inside "contents"; a blank word finds none.
        server.createContext("/dict.search") { exchange ->
            val word = params(exchange)["query"].orEmpty()
            val body = if (word.isBlank()) "<html><body><p>No results</p></body></html>"
            else "<html><body><div class=\"contents\"><section><b>$word</b></section>" +
                "<section>${word.reversed()}</section></div></body></html>"
            reply(exchange, 200, body)
        }
        // Look-ups answer "path: query [code]" in plain text; a blank query is not found.
        for (path in listOf("/lookup", "/api/lookup", "/api/fetch")) {
            server.createContext(path) { exchange ->
                val params = params(exchange)
                val query = params["q"].orEmpty()
                if (query.isBlank()) reply(exchange, 404, "not found")
                else reply(exchange, 200, "${path.substringAfterLast('/')}: $query [${params["tl"]}]")
            }
        }
        server.start()
    }

    private fun params(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
