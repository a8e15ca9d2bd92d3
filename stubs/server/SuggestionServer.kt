// Stand-in for the search engine's suggestion service that the address bar asks
// (app.search.SuggestionClient), which cannot be reached here. A JDK HTTP server on loopback answers
// GET /complete/search?q=... in the engine's list form, ["query", ["s1", "s2", ...]], computed from
// the query: the query itself, then the query followed by each of its words reversed and by its
// length. Point the system property "app.server.suggest" (app.util.ServerUrls) at [url].
package server

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray

class SuggestionServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/complete/search") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("q=") }
                ?.let { URLDecoder.decode(it.substring(2), "UTF-8") }.orEmpty().trim()
            val words = query.split(' ').filter { it.isNotEmpty() }
            val suggestions = if (query.isEmpty()) emptyList() else listOf(query) + words.map { "$query ${it.reversed()}" } + "$query ${query.length}"
            val bytes = JSONArray().put(query).put(JSONArray(suggestions)).toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
