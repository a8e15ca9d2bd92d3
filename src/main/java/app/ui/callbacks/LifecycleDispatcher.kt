/*
 * Routes each lifecycle event to one of three targets chosen by type. Type 0 passes the event to
 * ReleaseManager. Type 1 copies the event's target state into a RouteStore and its entries. Any
 * other type sets or clears a ForegroundTracker's started flag. The target is cast on every event,
 * so type and target must agree when the observer is constructed.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.yandex.div.core.view2.ReleaseManager

import app.routing.RouteStore

import app.visibility.ForegroundTracker

class LifecycleDispatcher(val type: Int, val target: Any) : LifecycleEventObserver{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(this.type) {
            0 -> ReleaseManager.a(this.target as ReleaseManager, source, event)
            1 -> {
                val store = this.target as RouteStore
                store.hostLifecycleState = event.targetState
                // The store's own host state is written on every event, but entries are only
                // updated once a graph exists; each entry then recomputes its state from the new
                // host state.
                if (store.graph != null) {
                    for (entry in store.entries) {
                        entry.hostState = event.targetState
                        entry.updateState()
                    }
                }
            }
            else -> {
                val startEvent = Lifecycle.Event.ON_START
                val tracker = this.target as ForegroundTracker
                // Events other than start and stop leave the flag unchanged.
                if (event == startEvent) {
                    tracker.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.isStarted = false
                }
            }
        }
    }
}
