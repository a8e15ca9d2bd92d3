package app.reorder

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReorderableListTest {
    @Test
    fun draggingAnItemPastItsNeighboursSettlesItThere() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var items by mutableStateOf(listOf("a", "b", "c"))
        val settled = mutableListOf<Pair<Int, Int>>()
        val shown = arrayOfNulls<Any>(3)
        val cell: @Composable (ReorderableItemScope, Int, Any?, Boolean) -> Unit = { scope, index, item, _ ->
            shown[index] = item
            Box(with(scope) { Modifier.size(100.dp).draggableHandle() })
        }
        activity.setContent {
            ReorderableList.Content(
                items,
                { from, to ->
                    settled += from to to
                    items = items.toMutableList().apply { add(to, removeAt(from)) }
                },
                Modifier, Arrangement.spacedBy(0.dp), Alignment.Top, {}, cell as ComposableLambda,
                currentComposer, 0,
            )
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 50f, 0))
            looper.idleFor(Duration.ofMillis(16))
        }
        // Item "a" (0..100) is dragged right by 210 px, past the midpoints of "b" (150) and "c" (250).
        touch(MotionEvent.ACTION_DOWN, 50f)
        for (x in 60..260 step 20) touch(MotionEvent.ACTION_MOVE, x.toFloat())
        touch(MotionEvent.ACTION_UP, 260f)
        looper.idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(0 to 2), settled)
        assertEquals(listOf("b", "c", "a"), shown.toList())
    }

    private object Frames : MonotonicFrameClock {
        var frame = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++frame * 16_000_000L)
    }

    /** Three 100 px items in a row with no spacing, laid out from the left or, for RTL, from the right. */
    private fun state(direction: LayoutDirection, moves: MutableList<Any>, scope: CoroutineScope) =
        ReorderableListState(3, 0f, { moves += "move" }, { from, to -> moves += from to to }, scope, direction).apply {
            val starts = if (direction == LayoutDirection.Ltr) listOf(0f, 100f, 200f) else listOf(200f, 100f, 0f)
            starts.forEachIndexed { i, start -> itemOffsets[i] = Interval(start, 100) }
        }

    @Test
    fun settleTargetIsTheFarthestItemWhoseMidpointWasPassed() = runBlocking(Frames) {
        // Each case: direction, dragged index, its offset on release, the expected settle calls and
        // where its offset ends up.
        val cases = listOf(
            Triple(LayoutDirection.Ltr, 0 to 40f, listOf<Any>() to 0f), // short of b's midpoint: back
            Triple(LayoutDirection.Ltr, 0 to 50f, listOf<Any>() to 0f), // reaching a midpoint is not passing it
            Triple(LayoutDirection.Ltr, 0 to 160f, listOf<Any>(0 to 2) to 200f), // past b and c: after c
            Triple(LayoutDirection.Ltr, 2 to -60f, listOf<Any>(2 to 1) to -100f), // left past b: before b
            Triple(LayoutDirection.Rtl, 0 to -160f, listOf<Any>(0 to 2) to -200f), // RTL: left is forward
        )
        for ((direction, drag, expected) in cases) {
            val moves = mutableListOf<Any>()
            val state = state(direction, moves, this)
            state.itemAnimatables[drag.first].snapTo(drag.second)
            state.settleItem(drag.first, 0f)
            assertEquals("$direction $drag", expected.first, moves)
            assertEquals("$direction $drag", expected.second, state.itemAnimatables[drag.first].value, 0.5f)
        }

        // While item 0 is dragged 120 px right, b (midpoint 150) makes way by one item width and c
        // stays; a drag delta is felt once its snap has run, so the second delta does the shift.
        val moves = mutableListOf<Any>()
        lateinit var state: ReorderableListState
        coroutineScope {
            state = state(LayoutDirection.Ltr, moves, this)
            state.dragAmount.value = 0
            state.itemSpecs[0].dispatchRawDelta(120f)
            yield()
            state.itemSpecs[0].dispatchRawDelta(1f)
            // Deltas reach only the dragged item.
            state.itemSpecs[1].dispatchRawDelta(30f)
        }
        assertEquals(121f, state.itemAnimatables[0].value)
        assertEquals(-100f, state.itemAnimatables[1].value)
        assertEquals(0f, state.itemAnimatables[2].value)
        assertEquals(listOf<Any>("move"), moves)
    }
}
