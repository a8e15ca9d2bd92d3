// Stand-in for compose-runtime's SnapshotStateObserver as DispatchLambda kind 8 reads it: its private
// pending changes, drainChanges() and change executor, reached on the real observer by reflection.
package c0

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import java.util.concurrent.atomic.AtomicReference

class s_2(val observer: SnapshotStateObserver) {
    private fun field(name: String): Any? = SnapshotStateObserver::class.java.getDeclaredField(name).apply { isAccessible = true }.get(observer)

    /** The changes applied and not yet handled. */
    @Suppress("UNCHECKED_CAST")
    val b: AtomicReference<Any?> get() = field("pendingChanges") as AtomicReference<Any?>

    /** The executor the change notifications are handed to. */
    val a: Any get() = field("onChangedExecutor")!!

    /** drainChanges(): true when an observed state changed. */
    fun c(): Boolean = SnapshotStateObserver::class.java.getDeclaredMethod("drainChanges").apply { isAccessible = true }.invoke(observer) as Boolean

    /** The body that sendNotifications() hands to the executor: each changed scope is notified. */
    fun notifyChanges() {
        SnapshotStateObserver::class.java.getDeclaredMethod("sendNotifications\$lambda\$5", SnapshotStateObserver::class.java)
            .apply { isAccessible = true }.invoke(null, observer)
    }
}
