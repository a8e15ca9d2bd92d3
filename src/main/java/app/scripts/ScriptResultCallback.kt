package app.scripts

import android.webkit.ValueCallback

/**
 * The result of a page script, by [kind]: 2 is the selection clearing (BrowserActionLambda code 27),
 * which returns nothing; the last result is kept.
 */
class ScriptResultCallback(val kind: Int) : ValueCallback<String> {
    var result: String? = null
        private set

    override fun onReceiveValue(value: String?) {
        result = value
    }
}
