package app.browser

import app.translate.TabInfo
import com.ixnora.home.activity.BrowserActivity

/** A tab as the tab lists show it: the browser's [tab] and the screen that holds it ([listener]). */
class BrowserTab(val tab: TabInfo, val listener: BrowserActivity) {
    /** The tab's title, else its page's address. */
    val title: String
        get() = tab.label

    /** Closes the tab in its screen. */
    fun close() {
        listener.closeTab(tab)
    }
}
