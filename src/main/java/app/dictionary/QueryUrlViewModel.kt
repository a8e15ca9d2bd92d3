package app.dictionary

import androidx.lifecycle.ViewModel
import java.net.URLEncoder

class QueryUrlViewModel : ViewModel() {
    var template: ErrorMessage? = null

    /**
     * Returns an empty string when there is no template or it has no message.
     */
    fun buildSearchUrl(text: String): String {
        return template?.stringFormat?.let { tmpl ->
            if (tmpl.contains("=") == true) {
                // Only the part after the "=" that leads to the placeholder (the first "=" when
                // none comes before it) is URL-encoded
                val formatted = String.format(tmpl, text, "UTF-8")
                val at = tmpl.substringBefore("%").lastIndexOf('=')
                val parts = if (at < 0) formatted.split("=", limit = 2) else listOf(formatted.take(at), formatted.substring(at + 1))
                "${parts[0]}=${URLEncoder.encode(parts[1], "UTF-8")}"
            } else {
                // Without "=", the text is encoded before formatting, so "a b" becomes "a+b".
                String.format(tmpl, URLEncoder.encode(text, "UTF-8"))
            }
        } ?: ""
    }
}
