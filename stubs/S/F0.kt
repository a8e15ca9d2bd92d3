// Stand-in for compose-runtime's Recomposer as SwitchCallback kind 3 and DispatchLambda kind 2 read
// it: its private state lock (b), runner job (c), close cause (d), work continuation (q), state flow
// (t), snapshot invalidations (g) and deriveStateLocked() (t()).
package S

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class F0 {
    @JvmField val b = Any()
    @JvmField var c: Job? = null
    @JvmField var d: Throwable? = null
    @JvmField var q: CancellableContinuation<Unit>? = null
    @JvmField val t = MutableStateFlow(Recomposer.State.Inactive)
    @JvmField val g = MutableScatterSet<Any>()

    /** With invalidations pending and the recomposer idle or busier, the waiting work to resume (once). */
    fun t(): CancellableContinuation<Unit>? =
        if (g.isNotEmpty() && t.value >= Recomposer.State.Idle) q.also { q = null } else null
}
