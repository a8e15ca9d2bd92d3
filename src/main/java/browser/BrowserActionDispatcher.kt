/*
 * Turns each BrowserAction into one call on the browser, its tabs or its current web view. Each
 * branch that uses the host casts it to BrowserActivity, so a BrowserHost of another type fails
 * with a ClassCastException when such an action is dispatched, not when the dispatcher is built.
 */
package browser

import actions.BrowserAction
import android.view.KeyEvent
import app.search2.ToastHelper
import app.translate.BrowserHost
import app.translate.TabInfo
import com.ixnora.home.activity.BrowserActivity

class BrowserActionDispatcher(
        val browserController: BrowserHost
) {

    /**
     * Web view actions go to whatever currentWebView() returns at call time, so the same action
     * can reach a different page after a tab switch.
     */
    fun dispatch(action: BrowserAction) {
        when (action) {
            BrowserAction.ONCE_TOGGLE -> { }
            BrowserAction.FORWARD -> {
                val activity = browserController as BrowserActivity
                // Forward history is checked first. When there is none, the user gets a toast from
                // a string resource instead.
                if (activity.currentWebView().canGoForward()) {
                    activity.currentWebView().goForward()
                } else {
                    ToastHelper.showToast(activity, 2131886893)
                }
            }
            // TAB_SWITCHER and OPEN_OVERVIEW both end in openTabSwitcher, so they behave the same.
            BrowserAction.TAB_SWITCHER -> (browserController as BrowserActivity).openTabSwitcher()
            BrowserAction.RELOAD -> (browserController as BrowserActivity).currentWebView().reloadPage()
            BrowserAction.BACK -> (browserController as BrowserActivity).currentWebView().navigateBack()
            BrowserAction.PREV_TAB -> {
                val activity = browserController as BrowserActivity
                // The boolean passed to findTab is the only difference from NEXT_TAB. A null
                // result leaves the current tab shown.
                val tab: TabInfo? = activity.findTab(false)
                if (tab != null) activity.showTab(tab)
            }
            BrowserAction.NEXT_TAB -> {
                val activity = browserController as BrowserActivity
                val tab: TabInfo? = activity.findTab(true)
                if (tab != null) activity.showTab(tab)
            }
            BrowserAction.LIST_TABS -> {
                val overview = (browserController as BrowserActivity).overviewDialogController
                // Visibility is set before refresh(false), so the list is rebuilt inside a
                // container already set up for display.
                overview.containerView.visibility = 0
                overview.refresh(false)
            }
            BrowserAction.CLOSE_TAB -> (browserController as BrowserActivity).closeTab()
            BrowserAction.RESTORE_TAB -> {
                val activity = browserController as BrowserActivity
                // Only a tab held in pendingTab can be restored. When it is null, nothing happens.
                val tab: TabInfo? = activity.pendingTab
                if (tab != null) activity.selectTab(tab, false)
            }
            BrowserAction.ZOOM_IN -> (browserController as BrowserActivity).currentWebView().zoomInPage()
            BrowserAction.ZOOM_OUT -> (browserController as BrowserActivity).currentWebView().zoomOutPage()
            BrowserAction.BOOKMARKS -> (browserController as BrowserActivity).openBookmarks()
            BrowserAction.OPEN_OVERVIEW -> (browserController as BrowserActivity).openTabSwitcher()
            BrowserAction.OPEN_SETTINGS -> (browserController as BrowserActivity).openSettings()
            BrowserAction.SHOW_HISTORY -> (browserController as BrowserActivity).showHistory()
            BrowserAction.SAVE_BOOKMARK -> (browserController as BrowserActivity).saveBookmark()
            BrowserAction.FULLSCREEN -> (browserController as BrowserActivity).toggleFullscreen()
            // Cursor actions reach the web view as key codes. Up and down go through sendKey;
            // center and display go as a single ACTION_DOWN KeyEvent with no matching ACTION_UP.
            BrowserAction.CURSOR_UP -> (browserController as BrowserActivity).currentWebView().sendKey(92)
            BrowserAction.CURSOR_DOWN -> (browserController as BrowserActivity).currentWebView().sendKey(93)
            BrowserAction.CURSOR_CENTER -> { (browserController as BrowserActivity).currentWebView()
                .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 21)) }
            BrowserAction.CURSOR_DISPLAY -> { (browserController as BrowserActivity).currentWebView()
                .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 22)) }
        }
    }
}
