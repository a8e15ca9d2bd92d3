package app.search

import app.util.ServerUrls
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray

/**
 * The search engine's suggestions for what is typed in the address bar: the service
 * (ServerUrls.suggest) answers ["query", ["suggestion", ...]]; each suggestion opens as a search.
 */
class SuggestionClient {
    fun search(query: String): List<SearchSuggestion> {
        val connection = URL(ServerUrls.suggest + URLEncoder.encode(query, "UTF-8")).openConnection() as HttpURLConnection
        try {
            val texts = JSONArray(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).getJSONArray(1)
            return List(texts.length()) { texts.getString(it) }
                .map { SearchSuggestion(ServerUrls.search + URLEncoder.encode(it, "UTF-8"), it) }
        } finally {
            connection.disconnect()
        }
    }
}
