package app.util

import android.webkit.CookieManager
import com.ixnora.home.activity.BrowserActivity

/** Clears the browsing data the setting selects (AppPreferences.clearDataSelection): cache, cookies, history, form data. */
class DataCleaner(private val activity: BrowserActivity) {
    /** [includeDiskFiles]: the cache's files on disk go too. */
    fun clear(includeDiskFiles: Boolean) {
        val selection = activity.preferences.clearDataSelection
        if (CACHE in selection) activity.webView.clearCache(includeDiskFiles)
        if (COOKIES in selection) CookieManager.getInstance().removeAllCookies(null)
        if (HISTORY in selection) activity.historyDao.deleteAll()
        if (FORM_DATA in selection) activity.webView.clearFormData()
    }

    companion object {
        const val CACHE = "cache"
        const val COOKIES = "cookies"
        const val HISTORY = "history"
        const val FORM_DATA = "form_data"
    }
}
