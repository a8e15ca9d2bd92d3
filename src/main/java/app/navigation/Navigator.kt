package app.navigation

import com.ixnora.home.activity.BrowserActivity

object Navigator {
    /** Opens the browser's tab and history panel, where its pages are chosen. */
    fun open(activity: BrowserActivity) {
        activity.openTabSwitcher()
    }
}
