package app.translate

import android.webkit.SslErrorHandler

// Mode 0 accepts the certificate error, any other mode rejects it.
class SslErrorAction(
    private val handler: SslErrorHandler,
    private val mode: Int,
) : () -> Unit {
    /**
     * Each call answers the pending SSL error; the WebView load waits until proceed or cancel.
     */
    override operator fun invoke() {
        when (mode) {
            0 -> {
                handler.proceed()
            }
            else -> {
                handler.cancel()
            }
        }
    }
}
