/*
 * Reads and taps the browser toolbar through its Compose semantics, and checks that it follows the
 * saved action order and shows the tab count. The test also checks what the zoom, tabs and menu
 * entries do. The two top-level extensions are reused by other tests in this package to find
 * toolbar buttons by their content description.
 */
package com.ixnora.home.activity

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.ActionType
import app.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The toolbar's actions (their labels, in order) as its composition shows them. */
fun BrowserActivity.toolbarItems(): List<SemanticsNode> {
    // Idles first so the composition reflects the latest state before the tree is read.
    shadowOf(Looper.getMainLooper()).idle()
    // Flattens the tree depth-first, with each node before its children.
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    // The toolbar's first child is its Compose root. The unmerged tree keeps each action as its
    // own node.
    val root = (toolbarView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    // Only nodes with a content description are kept, which are the action buttons.
    return root.all().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
}

fun BrowserActivity.tapToolbar(label: String) {
    // single fails unless exactly one button has this label. Its OnClick action runs directly, and
    // the looper is idled so the effects land.
    toolbarItems().single { it.config[SemanticsProperties.ContentDescription] == listOf(label) }.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class BrowserToolbarTest {
    @Test
    fun showsTheSavedOrderWithTheTabCountAndDispatches() {
        // The order as ToolbarConfigActivity saves it
        GlobalContext.get().get<AppPreferences>().toolbarActions = listOf(ActionType.ZOOM_IN, ActionType.PERMANENT, ActionType.Time, ActionType.TAB_SWITCHER)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // The labels come in the saved order, and PERMANENT shows as "Menu".
        assertEquals(listOf("Zoom in", "Menu", "Time", "Tabs"), activity.toolbarItems().map { it.config[SemanticsProperties.ContentDescription].single() })
        assertEquals("1", activity.toolbarView.tabCount)

        activity.tapToolbar("Zoom in")
        // One zoom-in is expected to leave the page text zoom at 110.
        assertEquals(110, activity.webView.settings.textZoom)
        activity.tapToolbar("Tabs")
        assertEquals(View.VISIBLE, activity.overviewDialogController.containerView.visibility)
        // The menu offers find, the toolbar settings, read aloud, translating and chatting about the page and the actions not on the toolbar
        activity.tapToolbar("Menu")
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Find in page", "Toolbar settings", "Read aloud", "Translate page", "Chat about this page", "Back"), (0..5).map { menu.adapter.getItem(it) })
        // The list holds five fixed entries plus every ActionType except six.
        assertEquals(5 + ActionType.entries.size - 6, menu.adapter.count)
        // Translating the page asks the page for its text (DispatchLambda 5)
        menu.performItemClick(null, 3, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity.webView).lastEvaluatedJavascript.isNotEmpty() && activity.translateView != null)
    }
}
