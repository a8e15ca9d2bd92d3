/*
 * Gives two activities and a translate host one WebChromeClient, with kind fixed by the public
 * constructor used. For kind 2, closing a window removes that WebView from the host's
 * webviewParent; other kinds get default handling. For kinds 0 and 1, a file-chooser request
 * stores the callback on the activity and launches a GET_CONTENT intent for any openable file
 * through its resultLauncher. It then returns true, so the WebView waits for that callback to be
 * answered. Kind 2 defers to the default chooser behaviour.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixnora.home.activity.WvActivity
import com.ixnora.home.activity.WvActivity2
import app.translate.TranslateHost

/**
 * The private constructor keeps kind and owner paired, so the cast in each branch matches the
 * constructor that set it.
 */
class ChooserWebChromeClient private constructor(
    private val kind: Int,
    private val owner: Any,
) : WebChromeClient() {

    constructor(activity: WvActivity) : this(0, activity)

    constructor(activity: WvActivity2) : this(1, activity)

    constructor(host: TranslateHost) : this(2, host)

    override fun onCloseWindow(window: WebView?) {
        when (kind) {
            2 -> {
                val root = (owner as TranslateHost).webviewParent
                root.removeView(window)
            }
            else -> super.onCloseWindow(window)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        k: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?,
    ): Boolean {
        when (kind) {
            0 -> {
                val broghtWvActivity = owner as WvActivity
                broghtWvActivity.filePathCallback = k
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                broghtWvActivity.resultLauncher.launch(intent)
                return true
            }
            1 -> {
                val activity = owner as WvActivity2
                activity.filePathCallback = k
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                activity.resultLauncher.launch(intent)
                return true
            }
            else -> return super.onShowFileChooser(webView, k, params)
        }
    }
}
