package app.tabs

import android.webkit.URLUtil
import app.translate.TabInfo
import com.ixnora.home.activity.BrowserActivity

/** The browser's open tabs, in the order they were opened, and the one shown. */
class TabController(private val activity: BrowserActivity) {
    val tabs = ArrayList<TabInfo>()

    var currentTab: TabInfo? = null

    /** Opens [url] in a new tab and shows it; false, and no tab, when [url] is no address. */
    fun openUrl(url: String): Boolean {
        if (!URLUtil.isValidUrl(url)) return false
        activity.showTab(newTab(url, null))
        return true
    }

    /** A new tab, last in the list, loading [url]; it is not shown yet. An [incognito] tab's pages stay out of the history. */
    fun newTab(url: String, title: String?, incognito: Boolean = false): TabInfo {
        val tab = TabInfo(activity.createWebView(), title, incognito)
        tabs.add(tab)
        tab.webView.loadUrl(url)
        return tab
    }

    /** The tab after ([next]) or before the shown one, or null at that end of the list. */
    fun neighbour(next: Boolean): TabInfo? = tabs.getOrNull(tabs.indexOf(currentTab) + if (next) 1 else -1)
}
