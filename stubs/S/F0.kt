// Stand-in for compose-runtime's Recomposer as SwitchCallback kind 3 reads it: its private state
// lock (b), runner job (c), close cause (d), work continuation (q) and state flow (t).
package S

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
}
