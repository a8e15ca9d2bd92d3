package app.reorder

/**
 * A merged callback; kind 20, the one DispatchLambda builds, is a snapshot observer's change
 * notification, run by the observer's executor.
 */
class ActionMenuHandler(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (target as c0.s_2).notifyChanges()
        }
    }
}
