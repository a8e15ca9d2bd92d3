package app.web

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent

/**
 * Receives the link under a long press (the message WebView.requestFocusNodeHref fills) and hands
 * address, title and image address to the web view's onLinkLongPress.
 */
class LinkHandler(private val webView: BrowserWebView) : Handler(Looper.getMainLooper()) {
    var motionEvent: MotionEvent? = null

    override fun handleMessage(msg: Message) {
        val url = msg.data.getString("url")?.takeIf { it.isNotEmpty() } ?: msg.data.getString("src")
        if (!url.isNullOrEmpty()) webView.onLinkLongPress?.invoke(url, msg.data.getString("title").orEmpty(), msg.data.getString("src").orEmpty())
    }
}
