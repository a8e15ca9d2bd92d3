/*
 * Clears the given web view to about:blank, then opens the main web view's URL through the tab
 * controller, showing a toast if that fails.
 */
package app.ui2

import app.search2.ToastHelper as SearchMessages
import app.web.BrowserWebView
import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity

suspend fun gptQueryLoadCoroutine(activity: BrowserActivity, webView: BrowserWebView) {
    val v = activity.mainWebView
    val url: String = v.fetchUrl()
    webView.loadUrl("about:blank")
    // An empty URL opens nothing and shows no toast.
    if (url.isNotEmpty()) {
        val tabs = activity.tabController
        val opened = tabs.openUrl(url)
        if (!opened) {
            SearchMessages.showToast(activity, R.string.samui_url)
        } else {
            activity.onUrlOpened()
        }
    }
}
