// Stand-in for compose-runtime's Recomposer as DispatchLambda kind 2 reads it: its private state
// lock, state flow and snapshot invalidations, and deriveStateLocked(), reached on the real
// Recomposer by reflection.
package S

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class F0(val recomposer: Recomposer) {
    private fun field(name: String): Any? = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(recomposer)

    /** The state lock. */
    val b: Any get() = field("stateLock")!!

    /** The recomposer's state. */
    @Suppress("UNCHECKED_CAST")
    val t: MutableStateFlow<Recomposer.State> get() = field("_state") as MutableStateFlow<Recomposer.State>

    /** The state objects changed since the last recomposition. */
    @Suppress("UNCHECKED_CAST")
    val g: MutableScatterSet<Any> get() = field("snapshotInvalidations") as MutableScatterSet<Any>

    /** deriveStateLocked(): the work continuation to resume, if any. */
    @Suppress("UNCHECKED_CAST")
    fun t(): CancellableContinuation<Unit>? =
        Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }.invoke(recomposer) as CancellableContinuation<Unit>?
}
