package app.ui2

import com.ixnora.home.activity.BrowserActivity

/** Browser work run on its UI thread (DelayedTask): [kind] 5 refreshes the toolbar (the page's title and position). */
class PickTranslateFilterContinuation(private val activity: BrowserActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.refreshToolbar()
    }
}
