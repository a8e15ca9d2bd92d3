// Stand-in for media3's AsynchronousMediaCodecCallback flush count (private there) as SwitchRunnable
// kind 20 reads it: pending flushes under a lock, a stop flag, the failure met, and the flush end.
package app.sync

class FlushTracker {
    val lock = Any()
    var stopped = false
    var pendingFlushes = 0L
    var failure: IllegalStateException? = null
    var flushesCompleted = 0

    fun completeFlush() {
        flushesCompleted++
    }
}
