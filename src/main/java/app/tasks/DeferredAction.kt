package app.tasks

/** An action posted to run later (SwitchRunnable kinds 3 and 4 run it). */
class DeferredAction(private val action: () -> Unit) {
    operator fun invoke() = action()
}
