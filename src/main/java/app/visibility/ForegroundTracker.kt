package app.visibility

/** Whether the lifecycle that LifecycleDispatcher (default kind) observes is started. */
class ForegroundTracker {
    var isStarted: Boolean = false
}
