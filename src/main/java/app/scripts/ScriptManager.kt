package app.scripts

import com.ixnora.home.activity.BrowserActivity

/** Runs scripts on the browser's shown page; each result goes to a [ScriptResultCallback] of its kind. */
class ScriptManager(val activity: BrowserActivity) {
    fun run(script: String, kind: Int) {
        activity.currentWebView().evaluateJavascript(script, ScriptResultCallback(kind))
    }
}
