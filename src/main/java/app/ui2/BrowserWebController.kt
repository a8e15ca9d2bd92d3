package app.ui2

import android.webkit.CookieManager
import android.webkit.WebSettings
import app.util.AppPreferences
import app.web.BrowserWebView
import com.ixnora.home.activity.BrowserActivity

/** Applies the saved web settings ([preferences]) to the browser's [webView]: JavaScript, cookies, the desktop site, location. */
class BrowserWebController(val activity: BrowserActivity, val webView: BrowserWebView, val preferences: AppPreferences) {
    init {
        webView.settings.javaScriptEnabled = preferences.enableJavascript
        CookieManager.getInstance().setAcceptCookie(preferences.cookies)
        // The desktop site: the web view's own user agent without its mobile marks
        webView.settings.userAgentString = if (preferences.desktop) WebSettings.getDefaultUserAgent(activity).replace(" Mobile", "").replace("; wv", "") else null
        webView.settings.setGeolocationEnabled(preferences.shareLocation)
    }
}
