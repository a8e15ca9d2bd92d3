/*
 * Opens and closes find-in-page on a BrowserActivity and checks that the open flag and the bar's
 * visibility follow. It then checks that the toolbar's boolean state is false at first and turns
 * true once an incognito tab is added through the overview dialog controller.
 */
package app.ui2

import android.view.View
import com.ixnora.home.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserActionLambdaTest {
    @Test
    fun findBarClosesAndAnIncognitoTabGivesTheToolbarItsLook() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        activity.showFindInPage()
        activity.closeFindInPage()
        assertFalse(activity.isFindInPageOpen)
        // Closing hides the bar with GONE rather than INVISIBLE.
        assertEquals(View.GONE, activity.findInPageView!!.visibility)
        assertFalse(activity.toolbarView.booleanState.value)
        activity.overviewDialogController.addIncognitoTab()
        assertTrue(activity.toolbarView.booleanState.value)
    }
}
