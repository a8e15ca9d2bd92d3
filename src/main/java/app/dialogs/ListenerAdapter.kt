/*
 * Each method casts `owner` to the one type it needs, so the constructor used must match the
 * callbacks later invoked, and a mismatch throws ClassCastException. `onPositionChanged` swaps a
 * panel for a button, `buildEvent` pairs each incoming pointer with its stored earlier state and
 * then updates that store, and the remaining overrides post a surface event or route load results
 * and errors to a callback.
 */
package app.dialogs

import E0.z_2
import android.os.Handler
import android.os.SystemClock
import android.view.Surface
import android.widget.ImageButton
import android.widget.LinearLayout
import app.listeners.PositionChangeListener
import app.views.ControlPanel
import com.ixnora.home.activity.BrowserActivity
import app.util.y_2
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList
import z2.w_2

class ListenerAdapter : v2.c_2, PositionChangeListener, x2.h_2, w_2 {
    val owner: Any

    constructor(owner: Any) {
        this.owner = owner
    }

    constructor(context: BrowserActivity, source: androidx.lifecycle.LifecycleCoroutineScope) {
        this.owner = source
    }

    /**
     * Variant 3 gives `buildEvent` the `q.q_2` store it casts `owner` to; variant 4 gives a
     * CopyOnWriteArrayList, and any other value gives `F4.i(22)`.
     */
    constructor(variant: Int) {
        owner = when (variant) {
            3 -> q.q_2(null)
            4 -> CopyOnWriteArrayList<Any>()
            else -> F4.i(22)
        }
    }

    // Swaps the panel for the button once the position moved by more than 10.
    override fun onPositionChanged(previous: Int, current: Int) {
        // With previous 40 and current 55 the distance is 15, so the views swap; with current 45
        // it is 5, and nothing changes. Visibility 4 is INVISIBLE, so the panel keeps its layout
        // space, and 0 is VISIBLE.
        if (Math.abs(previous - current) > 10) {
            val binding = (owner as ControlPanel).binding
            (binding.panel as LinearLayout).visibility = 4
            (binding.button as ImageButton).visibility = 0
        }
    }

    // Builds the change map for the event, using the stored previous state of each pointer id.
    fun buildEvent(event: y_2, calculator: z_2): A8.c_2 {
        val pointers = event.c as ArrayList<*>
        val changes = q.q_2(pointers.size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as x0.t_2
            val previousStates = owner as q.q_2
            val previous = previousStates.b(pointer.a) as x0.s_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On the first event for a pointer id, the earlier time and position come from the
            // pointer itself and it counts as not pressed before.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                previousPosition = calculator.I(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            changes.e(
                x0.r_2(
                    pointer.a, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j_2, pointer.k
                ),
                pointer.a
            )
            // Only pointers with `e` set keep a stored state for the next event; the others are
            // dropped, so a reused id starts fresh.
            if (pointer.e) {
                previousStates.e(x0.s_2(pointer.b, pointer.c, pointer.e), pointer.a)
            } else {
                previousStates.f(pointer.a)
            }
        }
        return A8.c_2(changes, event)
    }

    override fun c() {
        val renderer = owner as z2.l_2
        // Throws IllegalStateException if `T0` is null, before anything is posted.
        androidx.media3.common.util.Assertions.checkStateNotNull(renderer.T0)
        val surface: Surface = renderer.T0
        val dispatcher: l2.o_2 = renderer.I0
        val handler: Handler? = dispatcher.a
        // Without a handler nothing is posted, but `W0` is still set.
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(D8.i(dispatcher, surface, elapsedRealtime, 2))
        }
        renderer.W0 = true
    }

    override fun d(loadable: x2.j, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun e() {
        (owner as z2.l_2).I0(0, 1)
    }

    override fun g(loadable: x2.j, elapsedMs: Long, durationMs: Long) {
        val callback = owner as m2.d_2
        val initialized = synchronized(y2.a_2.b) {
            y2.a_2.c
        }

        // The flag is read under the lock `y2.a_2.b`. The failure path wraps a
        // ConcurrentModificationException in an IOException and sends it to the same `c.v` sink
        // that `h` uses.
        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            callback.c.v(error)
        } else {
            callback.b()
        }
    }

    /**
     * Every error goes to the callback whatever `errorCount` is, and the same `x2.m_2.e` is
     * returned each time.
     */
    override fun h(loadable: x2.j, error: IOException, errorCount: Int): Y3.p_2 {
        (owner as m2.d_2).c.v(error)
        return x2.m_2.e
    }
}
