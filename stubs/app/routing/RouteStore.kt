// Stand-in for androidx.navigation's NavController as its lifecycle observer (LifecycleDispatcher kind 1)
// reads it: the host lifecycle state, the graph and the back stack entries are private or internal
// there. Each entry's state is the lower of its host's state and its own maximum.
package app.routing

import androidx.lifecycle.Lifecycle

class RouteStore {
    var hostLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var graph: Any? = null
    val entries: MutableList<RouteEntry> = mutableListOf()
}

class RouteEntry(var maxState: Lifecycle.State = Lifecycle.State.RESUMED) {
    var hostState: Lifecycle.State = Lifecycle.State.CREATED
    var state: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    fun updateState() {
        state = if (hostState.ordinal < maxState.ordinal) hostState else maxState
    }
}
