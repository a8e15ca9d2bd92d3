package app.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixnora.home.activity.BrowserActivity

/** Opens an address in the browser. */
object UriOpener {
    /** [uri] opens in BrowserActivity, as a shared address does. */
    @JvmStatic
    fun open(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(activity, BrowserActivity::class.java).setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, uri.toString()))
    }
}
