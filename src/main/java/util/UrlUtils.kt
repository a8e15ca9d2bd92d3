package util

object UrlUtils {
    /** [url] trimmed, with https:// when it names no scheme; "" for none. */
    fun formatUrl(url: String?): String {
        val text = url?.trim().orEmpty()
        return if (text.isEmpty() || "://" in text || text.startsWith("about:")) text else "https://$text"
    }
}
