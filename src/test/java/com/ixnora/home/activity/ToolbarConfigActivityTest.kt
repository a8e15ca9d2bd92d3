/*
 * Tests the toolbar editor. Starting from a stored toolbar of four actions, it reads the Compose
 * semantics tree as two grids: the toolbar, then the addable actions. It drives them with
 * synthetic touch events at node centres and checks the order saved in AppPreferences. Centres are
 * read again after every gesture because items move. A second test checks that a stored
 * "languageCode" sets both the activity's resources and the default locale.
 */
package com.ixnora.home.activity

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ToolbarConfigActivityTest {
    /**
     * prefs is the SharedPreferences behind AppPreferences, used for raw writes and for reading
     * back through a new AppPreferences.
     */
    private val settings = GlobalContext.get().get<AppPreferences>()
    private val prefs = settings.prefs

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Searches the view tree depth first for the first view that is a Compose root; returns null
     * if there is none.
     */
    private fun composeView(view: View): View? = if (view is ViewRootForTest) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /**
     * Lists a node and all its descendants, parent before children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The labels (or descriptions) of each grid (the toolbar's, then the addable actions), in reading order, with their centres. */
    private fun grids(root: ViewRootForTest) = root.semanticsOwner.rootSemanticsNode.all()
        .filter { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }
        .map { grid ->
            grid.all().mapNotNull { node -> (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: node.config.getOrNull(SemanticsProperties.Text))?.let { it.joinToString() to node.boundsInRoot } }
                .sortedWith(compareBy({ it.second.top }, { it.second.left }))
                .associate { it.first to it.second.center }
        }

    private fun touch(view: View, points: List<Offset>) {
        // The whole gesture shares one down time. The first point is DOWN, the last is UP and the
        // rest are MOVE, with an idle after each. Two equal points make a tap, while a single
        // point would send only DOWN.
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, p ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, p.x, p.y, 0))
            idle()
        }
    }

    @Test
    fun showsTheToolbarActionsThenReordersRemovesAddsAndSaves() {
        settings.toolbarActions = listOf(ActionType.PERMANENT, ActionType.BACK, ActionType.FORWARD, ActionType.RELOAD)
        val activity = Robolectric.buildActivity(ToolbarConfigActivity::class.java).setup().get()
        idle()
        val root = composeView(activity.window.decorView) as ViewRootForTest
        val view = root.view
        // take(4) compares only the first four addable actions.
        assertEquals(listOf(listOf("Menu", "Back", "Forward", "Reload"), listOf("Tabs", "Bookmarks", "Once", "Previous tab")), grids(root).map { it.keys.take(4) })

        // Dragging Back by its handle past Forward and onto Reload moves it there
        val from = grids(root)[0].getValue("Back")
        val to = grids(root)[0].getValue("Reload")
        // Ten moves along x at the starting height, for example step 5 halfway across. The last
        // move and the UP both land on Reload's centre.
        touch(view, listOf(from) + (1..10).map { Offset(from.x + (to.x - from.x) * it / 10, from.y) } + to)
        assertEquals(listOf("Menu", "Forward", "Reload", "Back"), grids(root)[0].keys.toList())

        // A tap removes an action from the toolbar (never Menu); a tap on an addable one appends it
        touch(view, listOf(grids(root)[0].getValue("Forward"), grids(root)[0].getValue("Forward")))
        // Tapping Menu leaves it in the toolbar, as the next assertion shows.
        touch(view, listOf(grids(root)[0].getValue("Menu"), grids(root)[0].getValue("Menu")))
        // The removed Forward now leads the addable grid.
        assertEquals(listOf(listOf("Menu", "Reload", "Back"), listOf("Forward", "Tabs", "Bookmarks")), grids(root).map { it.keys.take(3) })
        touch(view, listOf(grids(root)[1].getValue("Tabs"), grids(root)[1].getValue("Tabs")))
        assertEquals(listOf(listOf("Menu", "Reload", "Back", "Tabs"), listOf("Forward", "Bookmarks", "Once", "Previous tab")), grids(root).map { it.keys.take(4) })

        // Save stores the order and closes the screen
        val save = root.semanticsOwner.rootSemanticsNode.all().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Save") }
        touch(view, listOf(save.boundsInRoot.center, save.boundsInRoot.center))
        // A new AppPreferences over the same storage shows the order was written. TAB_SWITCHER is
        // the appended "Tabs".
        assertEquals(listOf(ActionType.PERMANENT, ActionType.RELOAD, ActionType.BACK, ActionType.TAB_SWITCHER), AppPreferences(prefs).toolbarItems())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appliesTheStoredLanguageBeforeResourcesBindAndKeepsTheSystemOneWhenNoneIsStored() {
        val system = Locale.getDefault()
        try {
            val plain = Robolectric.buildActivity(ToolbarConfigActivity::class.java).setup().get()
            // With no stored language, the resources keep the system locale.
            assertEquals(system, plain.resources.configuration.locales[0])

            // commit writes at once, so the next activity's setup reads "fr-CA".
            prefs.edit().putString("languageCode", "fr-CA").commit()
            val french = Robolectric.buildActivity(ToolbarConfigActivity::class.java).setup().get()
            assertEquals(Locale.CANADA_FRENCH, french.resources.configuration.locales[0])
            assertEquals(Locale.CANADA_FRENCH, Locale.getDefault())
        } finally {
            // Applying the stored language changes the global default locale, so it is restored
            // for later tests.
            Locale.setDefault(system)
        }
    }
}
