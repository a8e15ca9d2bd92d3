package app.ui2

import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.CoroutineScope

/** The browser's start-up loading (browserCoroutine, on the IO dispatcher): the address bar's default suggestions. */
class BaseFragment(private val activity: BrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.suggestionsRepoLazy.value.loadDefaultSuggestions()
    }
}
