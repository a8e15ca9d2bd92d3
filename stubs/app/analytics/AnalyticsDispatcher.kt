// Stand-in for media3's DefaultAnalyticsCollector release step as SwitchRunnable kind 15 runs it (its
// event time, sendEvent and listener set are private there): the player-released event (1028) is
// handed to each listener, then the listener set is released.
package app.analytics

class AnalyticsDispatcher(val listeners: ListenerRegistry) {
    var now: Long = 0L

    fun currentEventTime(): Long = now

    fun sendEvent(eventTime: Long, eventFlag: Int, event: ListenerEvent) {
        listeners.send(eventTime, eventFlag, event)
    }
}

/** The analytics listeners: each is told (time, flag, event id) until the set is released. */
class ListenerRegistry(val listeners: MutableList<(Long, Int, Int) -> Unit> = mutableListOf()) {
    var released = false

    fun send(eventTime: Long, eventFlag: Int, event: ListenerEvent) {
        if (!released) listeners.forEach { it(eventTime, eventFlag, event.id) }
    }

    fun release() {
        released = true
        listeners.clear()
    }
}

/** One analytics event, by the number of the listener callback it calls. */
class ListenerEvent(val id: Int)
