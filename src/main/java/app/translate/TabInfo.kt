package app.translate

import app.web.BrowserWebView

/** One browser tab: its own web view, and the title it shows in the tab list. */
class TabInfo(val webView: BrowserWebView, var title: String? = null) {
    /** The title, else the page's address. */
    val label: String
        get() = title?.takeIf { it.isNotBlank() } ?: webView.fetchUrl()
}
