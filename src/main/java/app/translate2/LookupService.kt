package app.translate2

import app.lambdas.HttpFetcher
import app.translate.Language
import app.util.ServerUrls
import java.io.IOException
import java.net.URLEncoder

/**
 * Client of the look-up service at [ServerUrls.lookup]: each look-up is a GET of a path with the
 * query and the language code, answered in plain text. Null when there is no answer: an error
 * status, an empty body, or a server that cannot be reached.
 */
class LookupService {
    fun lookup(query: String, language: Language): String? = request("lookup", query, language.code)

    internal fun request(path: String, query: String, languageCode: String): String? = try {
        val url = "${ServerUrls.lookup}/$path?q=${URLEncoder.encode(query, "UTF-8")}&tl=$languageCode"
        HttpFetcher.fetch(url, 0).toString(Charsets.UTF_8).ifEmpty { null }
    } catch (e: IOException) {
        null
    }
}
