/*
 * Checks under Robolectric how BrowserActionDispatcher routes BrowserAction values. The first test
 * builds a real BrowserActivity and shows a tab whose web view records every key event it gets. It
 * then checks that cursor actions reach that view as key presses and that tab-list actions open
 * the overview panel. The second test gives the dispatcher a bare BrowserHost: ONCE_TOGGLE passes,
 * while FORWARD must end in a ClassCastException.
 */
package browser

import actions.BrowserAction
import android.content.Context
import android.view.KeyEvent
import android.view.View
import app.translate.BrowserHost
import app.translate.TabInfo
import app.web.BrowserWebView
import com.ixnora.home.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserActionDispatcherTest {
    /** A tab's web view that writes down the key events it is handed. */
    private class KeyRecorder(context: Context) : BrowserWebView(context) {
        /**
         * Each entry pairs a KeyEvent action (down or up) with its key code, in arrival order, so
         * the whole sequence can be compared in one assertion.
         */
        val keys = mutableListOf<Pair<Int, Int>>()
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            keys += event.action to event.keyCode
            // Returning true reports the event as handled.
            return true
        }
    }

    @Test
    fun pageKeysGoToTheShownPageAndTabListActionsShowTheList() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val page = KeyRecorder(activity)
        // The recorder becomes the shown tab; the key assertions below depend on page keys being
        // sent to the current tab's web view.
        activity.showTab(TabInfo(page))
        val dispatcher = activity.actionDispatcher
        // Page up and down are pressed and released; the cursor moves left and right are pressed only
        dispatcher.dispatch(BrowserAction.CURSOR_UP)
        dispatcher.dispatch(BrowserAction.CURSOR_DOWN)
        dispatcher.dispatch(BrowserAction.CURSOR_CENTER)
        dispatcher.dispatch(BrowserAction.CURSOR_DISPLAY)
        val down = KeyEvent.ACTION_DOWN
        val up = KeyEvent.ACTION_UP
        // There are six events, in dispatch order; any extra event, such as an up for a left or
        // right move, fails the comparison.
        assertEquals(
            listOf(down to KeyEvent.KEYCODE_PAGE_UP, up to KeyEvent.KEYCODE_PAGE_UP, down to KeyEvent.KEYCODE_PAGE_DOWN,
                up to KeyEvent.KEYCODE_PAGE_DOWN, down to KeyEvent.KEYCODE_DPAD_LEFT, down to KeyEvent.KEYCODE_DPAD_RIGHT),
            page.keys,
        )

        // ONCE_TOGGLE does nothing; LIST_TABS and OPEN_OVERVIEW show the tab list (the two tabs)
        dispatcher.dispatch(BrowserAction.ONCE_TOGGLE)
        assertEquals(View.GONE, activity.overviewDialogController.containerView.visibility)
        dispatcher.dispatch(BrowserAction.LIST_TABS)
        assertEquals(View.VISIBLE, activity.overviewDialogController.containerView.visibility)
        // The count is two: the tab the activity opens at setup, plus the recorder's tab added by
        // showTab.
        assertEquals(2, activity.overviewDialogController.albumList.value.size)
        // The panel is dismissed first, so the VISIBLE check after OPEN_OVERVIEW reflects that
        // action and not the earlier LIST_TABS.
        activity.overviewDialogController.dismiss()
        dispatcher.dispatch(BrowserAction.OPEN_OVERVIEW)
        assertEquals(View.VISIBLE, activity.overviewDialogController.containerView.visibility)
        // Opening the panel leaves the shown page as it was.
        assertSame(page, activity.currentWebView())
    }

    @Test
    fun aHostOtherThanTheBrowserOnlyTakesOnceToggle() {
        // An anonymous BrowserHost with no members overridden is a host that is not a
        // BrowserActivity.
        val dispatcher = BrowserActionDispatcher(object : BrowserHost {})
        dispatcher.dispatch(BrowserAction.ONCE_TOGGLE)
        try {
            // FORWARD needs the browser itself, so casting the host fails; if the dispatch returns
            // normally, the next line fails the test.
            dispatcher.dispatch(BrowserAction.FORWARD)
            throw AssertionError("FORWARD ran on a host that is no browser")
        } catch (expected: ClassCastException) {
        }
    }
}
