/*
 * Turns a long press into a link lookup. onShowPress arms pressPending and a double-tap event
 * disarms it. Only while armed, onLongPress hands the event to webView's linkHandler and asks the
 * view for the focused node's href with that handler's message, so webView must be set by then.
 */
package app.translate

import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import app.web.BrowserWebView

internal class WebViewGestureListener : GestureDetector.SimpleOnGestureListener() {

    var webView: BrowserWebView? = null
    var pressPending: Boolean = false

    override fun onContextClick(e: MotionEvent): Boolean {
        return super.onContextClick(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        pressPending = false
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        if (pressPending) {
            val view = webView!!
            val handler = view.linkHandler
            val message: Message = handler.obtainMessage()
            handler.motionEvent = e
            message.target = handler
            view.requestFocusNodeHref(message)
        }
    }

    override fun onShowPress(e: MotionEvent) {
        pressPending = true
    }
}
