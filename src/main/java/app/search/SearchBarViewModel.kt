package app.search

import android.util.Patterns
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import app.util.ServerUrls
import java.net.URLEncoder

/** The address bar: what the user typed becomes the page to open. */
class SearchBarViewModel : ViewModel() {
    /** The address the URL actions work on. */
    var currentUrl: String = ""

    /** A web page address (http or https) that the URL actions can copy, share or save. */
    fun isValidUrl(url: String): Boolean = URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches()

    /**
     * The page for the address bar's text: an address as typed, a host name ("example.com") over
     * https, any other words as a search.
     */
    fun urlFor(input: String): String {
        val text = input.trim()
        return when {
            URLUtil.isValidUrl(text) && !text.contains(' ') -> text
            Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
            else -> ServerUrls.search + URLEncoder.encode(text, "UTF-8")
        }
    }
}
