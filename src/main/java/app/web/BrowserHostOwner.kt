package app.web

import android.content.Context
import app.translate.BrowserHost

/** A tab's web view that knows the browser screen it belongs to. */
class BrowserHostOwner(context: Context, private val browserController: BrowserHost?) : BrowserWebView(context) {
    fun getBrowserController(): BrowserHost? = browserController
}
