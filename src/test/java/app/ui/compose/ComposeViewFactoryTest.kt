/*
 * Tests ComposeViewFactory.obtainComposeView, WindowMetricsFunction and NodeApplyFunction against
 * real Compose views inside a Robolectric activity. The file-level suppression lets the test reach
 * Compose internals such as FocusTargetNode. composeView() shows a ComposeView with empty content,
 * so its AndroidComposeView child exists before a test reads it. idle() runs the main looper so
 * pending composition, layout and side effects finish before each assertion. The integer passed to
 * WindowMetricsFunction and NodeApplyFunction picks which of their behaviours runs, as each test
 * shows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.ixnora.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeViewFactoryTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A ComposeView shown in an activity, with its AndroidComposeView child created. */
    private fun composeView(): Pair<ComponentActivity, ComposeView> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        // Even empty content makes the ComposeView create its AndroidComposeView child, which
        // later tests cast and use.
        view.setContent {}
        idle()
        return activity to view
    }

    @Test
    fun composesContentAndReusesTheHolder() {
        val (_, view) = composeView()
        val tables = mutableSetOf<CompositionData>()
        view.setTag(R.id.inspection_slot_table_set, tables)
        // The view's own composition context becomes the parent of the composition the factory
        // creates.
        val parent = view.findViewTreeCompositionContext()!!
        var shown = ""

        // SideEffect runs only after the composition is applied, so shown changes once idle() has
        // run.
        val holder = ComposeViewFactory.obtainComposeView(view, parent) { SideEffect { shown = "first" } }
        idle()
        assertEquals("first", shown)
        // The inspection set tagged on the parent view receives the composition's data.
        assertEquals(1, tables.size)

        val again = ComposeViewFactory.obtainComposeView(view, parent) { SideEffect { shown = "second" } }
        idle()
        // The second call hands back the same holder and recomposes it with the new content,
        // without adding a second child view.
        assertSame(holder, again)
        assertEquals("second", shown)
        assertEquals(1, view.childCount)
    }

    @Test
    fun windowSizeAndHoverResend() {
        val (activity, view) = composeView()
        val owner = view.getChildAt(0) as AndroidComposeView

        // Selector 0 returns the window size as an IntSize, which should match the activity's
        // current window bounds.
        val size = WindowMetricsFunction(owner, 0).invoke() as IntSize
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        assertEquals(IntSize(bounds.width(), bounds.height()), size)

        // A hover event is resent on layout: the time is stored when the last event hovers.
        val time = SystemClock.uptimeMillis()
        // Down and event time are both now, and the hover enters at point (1, 1) with no meta
        // state.
        owner.dispatchHoverEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_HOVER_ENTER, 1f, 1f, 0))
        WindowMetricsFunction(owner, 1).invoke()
        assertEquals(SystemClock.uptimeMillis(), owner.u0)
    }

    /**
     * Puts a node the test already holds into a layout. Equality by node identity keeps the
     * element stable, so recomposition updates it instead of replacing the node.
     */
    private class Target(val node: FocusTargetModifierNode) : ModifierNodeElement<Modifier.Node>() {
        override fun create() = node as Modifier.Node
        override fun update(node: Modifier.Node) {}
        override fun equals(other: Any?) = other is Target && other.node === node
        override fun hashCode() = node.hashCode()
    }

    @Test
    fun requestsFocusForEitherKind() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val first = FocusTargetModifierNode()
        val second = FocusTargetModifierNode()
        activity.setContent {
            Box(Modifier.size(10.dp).then(Target(first)))
            Box(Modifier.size(10.dp).then(Target(second)))
        }
        idle()

        // Both selectors take the node and return true once focus moves to it.
        assertEquals(true, NodeApplyFunction(FocusDirection.Enter, 0).invoke(first))
        assertTrue((first as FocusTargetNode).focusState.isFocused)
        assertEquals(true, NodeApplyFunction(FocusDirection.Enter, 1).invoke(second))
        assertTrue(second.focusState.isFocused)
        // Focusing the second node took focus away from the first.
        assertTrue(!first.focusState.isFocused)
    }
}
