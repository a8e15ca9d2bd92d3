package app.ui2

import app.util.AppPreferences
import app.web.BrowserWebView
import com.ixnora.home.activity.BrowserActivity

/** Applies the saved web settings ([preferences]) to the browser's [webView]. */
class BrowserWebController(val activity: BrowserActivity, val webView: BrowserWebView, val preferences: AppPreferences) {
    init {
        webView.settings.javaScriptEnabled = preferences.enableJavascript
    }
}
