package browser

import com.ixnora.home.activity.BrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The browser's start work that suspends: the address bar's default suggestions are loaded. */
class BrowserStartupJob(private val activity: BrowserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.suggestionsRepoLazy.value.loadDefaultSuggestions()
    }
}
