package app.ui2

import com.ixnora.home.activity.BrowserActivity

/** What follows a page of the shown tab finishing loading: its translation again when it is translated, the toolbar. */
class PageFinishedCoroutine(private val activity: BrowserActivity) {
    suspend fun run() {
        activity.getCurrentHost()?.takeIf { it.isTranslated() }?.refreshTranslation()
        activity.refreshToolbar()
    }
}
