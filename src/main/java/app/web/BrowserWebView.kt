package app.web

import android.content.Context
import android.os.SystemClock
import core.ScrollListener
import android.view.KeyEvent
import android.webkit.WebView

/** The web view of a browser tab, with the page commands of the toolbar and gestures. */
open class BrowserWebView(context: Context) : WebView(context) {

    /** Told of each scroll of the page (the browser's InterstitialListener). */
    var scrollListener: ScrollListener? = null

    /** When the page last scrolled (uptime ms). */
    var lastScrollTime = 0L

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled(t, oldt)
    }

    fun notifyScrolled() {
        lastScrollTime = SystemClock.uptimeMillis()
    }

    /** The page's address, or "" before any page. */
    fun fetchUrl(): String = url ?: ""

    fun reloadPage() {
        reload()
    }

    /** Goes one page back in this tab's history; on its first page nothing happens. */
    fun navigateBack() {
        if (canGoBack()) goBack()
    }

    /** Text size up one step (percent of normal). */
    fun zoomInPage() {
        settings.textZoom = settings.textZoom + ZOOM_STEP
    }

    /** Text size down one step, not below one step. */
    fun zoomOutPage() {
        settings.textZoom = maxOf(ZOOM_STEP, settings.textZoom - ZOOM_STEP)
    }

    /** Presses and releases the key [keyCode] on the page. */
    fun sendKey(keyCode: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    private companion object {
        const val ZOOM_STEP = 10
    }
}
