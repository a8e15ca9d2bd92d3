/*
 * Loads a URL into a WebView after suspending for one millisecond, with an accept-language header
 * that asks for zh-TW, then zh.
 */
package app.bookmarks

import android.webkit.WebView
import kotlinx.coroutines.delay

class LoadUrlCoroutine(private val view: WebView, private val url: String) {
    suspend fun run() {
        delay(1L)
        val headers = hashMapOf("accept-language" to "zh-TW,zh")
        view.loadUrl(url, headers)
    }
}
