package app.translate

import com.ixnora.home.activity.BrowserActivity
import app.web.BrowserHostOwner
import app.holder.BrowserHolder

/**
 * Throws if the host or controller has another type; a null controller does nothing.
 */
fun OpenUrlInBrowser(holder: BrowserHolder, url: String) {
    (holder.host as BrowserHostOwner)
        .getBrowserController()
        ?.let { it as BrowserActivity }
        // 29 is the default-argument mask: only the url is passed explicitly
        ?.let { BrowserActivity.openUrl(it, null, url, false, false, 29) }
}
