package browser

import app.base.PickTranslateFilterContinuation
import app.browser.ProviderLambda
import app.search2.SearchComponents
import app.translate.BrowserHost
import koin.Koin
import koin.KoinComponent

class KoinActivityScope(
    val activity: PickTranslateFilterContinuation,
) : KoinComponent {
    /**
     * Construction throws ClassCastException unless activity also implements BrowserHost.
     */
    val browserActivity: BrowserHost = activity as BrowserHost
    /**
     * Initialised at most once, even under concurrent access.
     */
    val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(11, this))

    override fun getKoin(): Koin = SearchComponents.requireKoinInstance(this)
}
