package app.reorder

import java.util.concurrent.CancellationException
import androidx.compose.runtime.Recomposer

/**
 * The recomposer's runner job has ended ([kind] 2): under its lock the close cause becomes [cause],
 * with the job's own failure (not a cancellation) added as suppressed, and the state ShutDown.
 */
class CompletionCallback(private val recomposer: S.F0, private val kind: Int, private val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(jobCause: Throwable?) {
        synchronized(recomposer.b) {
            recomposer.d = cause?.apply { jobCause?.takeIf { it !is CancellationException }?.let { addSuppressed(it) } }
            recomposer.t.value = Recomposer.State.ShutDown
        }
    }
}
