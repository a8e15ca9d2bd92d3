package app.scheduling

/** A task scheduled on the main thread (SwitchRunnable kind 6 runs it when its time comes). */
class ScheduledTarget(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun onScheduled(target: ScheduledTarget) = target.task()
    }
}
