package app.translate

import app.web.BrowserWebView

/** One browser tab: its own web view, the title it shows in the tab list, and whether it is [incognito]. */
class TabInfo(val webView: BrowserWebView, var title: String? = null, val incognito: Boolean = false) {
    /** The title, else the page's address. */
    val label: String
        get() = title?.takeIf { it.isNotBlank() } ?: webView.fetchUrl()

    /** Whether the tab's page is being updated (ControllerTask: from startUpdate to finishUpdate). */
    var updating = false
        private set

    fun startUpdate() {
        updating = true
    }

    fun finishUpdate() {
        updating = false
    }
}
