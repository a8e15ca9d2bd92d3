/*
 * Drives the browser's WebView with synthetic multi-pointer touches, and checks gestures,
 * volume-key page turning and the link long-press menu. The touch and twoFingers helpers build raw
 * MotionEvent sequences. The tests then read the shadowed WebView's history, its reload count and
 * the activity's fragments and tabs to see which action ran.
 */
package com.ixnora.home.activity

import android.graphics.Point
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.dialog.ContextMenuDialog
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserGestureTest {
    /**
     * Builds one event with a pointer per pair, with ids 0, 1, and so on, all at time 0 with no
     * meta state, and sends it to this view.
     */
    private fun View.touch(action: Int, vararg points: Pair<Int, Int>) {
        // Pointer ids must match across the events of one gesture, and using the array index keeps
        // them matching.
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first.toFloat(); y = points[it].second.toFloat() } }
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** Two fingers down at [from], moved to [to], lifted. */
    private fun View.twoFingers(from: List<Pair<Int, Int>>, to: List<Pair<Int, Int>>) {
        touch(MotionEvent.ACTION_DOWN, from[0])
        // The pointer index is packed into the action: index 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT says the second finger went down, and both pointers are
        // listed.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *from.toTypedArray())
        touch(MotionEvent.ACTION_MOVE, *to.toTypedArray())
        // The second finger lifts first, with both still listed, and then ACTION_UP ends the
        // gesture for the first.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *to.toTypedArray())
        touch(MotionEvent.ACTION_UP, to[0])
    }

    @Test
    fun twoFingerSwipesRunTheirActionsButPinchesDoNot() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val page = shadowOf(activity.webView)
        // Two history entries give back somewhere to go; b.test is current.
        page.pushEntryToHistory("https://a.test/")
        page.pushEntryToHistory("https://b.test/")
        // Fingers moving apart: no swipe
        activity.webView.twoFingers(listOf(100 to 100, 200 to 100), listOf(0 to 100, 300 to 100))
        assertEquals("https://b.test/", activity.webView.url)
        // Both to the right: back (the default right swipe)
        activity.webView.twoFingers(listOf(100 to 100, 100 to 300), listOf(200 to 100, 200 to 300))
        assertEquals("https://a.test/", activity.webView.url)
        // A two-finger touch the system cancels leaves no gesture behind for the next drag
        activity.webView.touch(MotionEvent.ACTION_DOWN, 100 to 100)
        activity.webView.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100 to 100, 200 to 100)
        // After a cancel, the single-finger drag below must not finish a stale two-finger gesture.
        activity.webView.touch(MotionEvent.ACTION_CANCEL, 100 to 100, 200 to 100)
        activity.webView.touch(MotionEvent.ACTION_DOWN, 100 to 100)
        activity.webView.touch(MotionEvent.ACTION_MOVE, 100 to 200)
        // Both down: reload
        activity.webView.twoFingers(listOf(100 to 100, 200 to 100), listOf(100 to 200, 200 to 200))
        assertEquals(1, page.reloadInvocations)
        // Two fingers put down and lifted where they are: no swipe (the last swipe's end is not measured)
        activity.webView.touch(MotionEvent.ACTION_DOWN, 100 to 100)
        activity.webView.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100 to 100, 200 to 100)
        // With no move event, the count staying at 1 shows that the earlier swipe's end position
        // is not reused as this touch's end.
        activity.webView.touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100 to 100, 200 to 100)
        assertEquals(1, page.reloadInvocations)
    }

    @Test
    fun volumeKeysTurnThePageOnlyWithTheSetting() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        // Off: the volume changes as usual; on: the key is taken for a page down
        assertFalse(activity.onKeyDown(down.keyCode, down))
        activity.preferences.volumePageTurn = true
        assertTrue(activity.onKeyDown(down.keyCode, down))
    }

    @Test
    fun aLinkLongPressHidesThePopupAndItsMenuOpensTheLinkInANewTab() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // A plain view stands in as the popup so its visibility can be read after the long press.
        activity.popupView = View(activity)
        // The touch point is recorded so the context menu opens at 120, 340.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 340f, 0))
        // The message carries what a link long press reports: url, title and image src in its data
        // bundle.
        activity.webView.linkHandler.handleMessage(Message().apply { data = bundleOf("url" to "https://a.test/", "title" to "", "src" to "https://a.test/cat.png") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.popupView!!.visibility)
        val menu = activity.supportFragmentManager.findFragmentByTag("contextMenu") as ContextMenuDialog
        assertEquals(Point(120, 340), menu.point)
        // An image link offers its image; with no text selected there is nothing to copy
        assertEquals(listOf(ContextMenuDialog.LINK_OPEN, ContextMenuDialog.LINK_NEW_TAB, ContextMenuDialog.LINK_BACKGROUND, ContextMenuDialog.LINK_COPY, ContextMenuDialog.LINK_IMAGE), menu.items.map { it.action })
        val tabs = activity.tabController.tabs.size
        (menu.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tabs + 1, activity.tabController.tabs.size)
        assertEquals("https://a.test/", activity.tabController.currentTab!!.webView.url)
        // Choosing an item also clears the menu-shown flag.
        assertFalse(activity.contextMenuShown)
    }
}
