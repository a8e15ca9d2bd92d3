// media3's Loader.Callback as R8 left it (ListenerAdapter, a copy of SntpClient's NtpTimeCallback):
// g = onLoadCompleted, d = onLoadCanceled, h = onLoadError without the unused times; j is the
// loadable, m_2.e Loader.DONT_RETRY.
package x2

import androidx.media3.exoplayer.upstream.Loader

typealias j = Loader.Loadable

interface h_2 {
    fun g(loadable: j, elapsedMs: Long, durationMs: Long)
    fun d(loadable: j, elapsedMs: Long, durationMs: Long, released: Boolean)
    fun h(loadable: j, error: java.io.IOException, errorCount: Int): Y3.p_2
}

object m_2 {
    @JvmField
    val e: Loader.LoadErrorAction = Loader.DONT_RETRY
}
