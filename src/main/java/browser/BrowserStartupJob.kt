package browser

import app.ui2.browserCoroutine
import com.ixnora.home.activity.BrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The browser's start work that suspends: browserCoroutine loads the address bar's default suggestions on the IO dispatcher. */
class BrowserStartupJob(private val activity: BrowserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        browserCoroutine(activity)
    }
}
