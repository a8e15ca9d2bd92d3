// Stand-in for the AdblockAndroid ad-filter library (io.github.edsuns adfilter), not served here:
// the one filter of the app, deciding from the filter lists that are on whether a web view's request
// is blocked (answered with an empty response) or loads.
package io.github.edsuns.adfilter

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.ByteArrayInputStream
import java.util.WeakHashMap

class AdFilter private constructor(context: Context) {
    val viewModel = FilterViewModel(context.getSharedPreferences("adfilter", Context.MODE_PRIVATE))

    /** The request's answer: an empty response for a blocked host, else null (it loads). */
    fun shouldIntercept(webView: WebView, request: WebResourceRequest): FilterResult {
        val host = request.url.host
        val blocked = host != null && viewModel.isBlocked(host)
        return FilterResult(if (blocked) WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0))) else null)
    }

    class FilterResult(val resourceResponse: WebResourceResponse?)

    companion object {
        private val instances = WeakHashMap<Context, AdFilter>()

        /** The application's filter, made on first use. */
        @JvmStatic
        fun create(context: Context): AdFilter = synchronized(instances) {
            instances.getOrPut(context.applicationContext) { AdFilter(context.applicationContext) }
        }
    }
}
