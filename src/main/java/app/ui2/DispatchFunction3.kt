/*
 * Routes a three-argument call by kind: kinds 0 and 1 both open a URL on the BrowserActivity
 * target with title, url and flag, while any other kind forwards start, end and the current text
 * to the speech view model's updateProgress.
 */
package app.ui2

import app.dictionary.SpeechViewModel as TtsViewModel
import com.ixnora.home.activity.BrowserActivity

class DispatchFunction3(val kind: Int, val target: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> { val title = p1 as String
            val url = p2 as String
            val flag = p3 as Boolean
            (target as BrowserActivity).openUrl(title, url, flag)
            Unit }
        1 -> { val title = p1 as String
            val url = p2 as String
            val flag = p3 as Boolean
            (target as BrowserActivity).openUrl(title, url, flag)
            Unit }
        else -> { val start = p1 as Int
            val end = p2 as Int
            val currentContent = p3 as String
            (target as TtsViewModel).updateProgress(start, end, currentContent)
            Unit }
    }
}
