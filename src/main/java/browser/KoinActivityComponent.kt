package browser

import app.base.PickTranslateFilterContinuation
import app.browser.ProviderLambda
import app.search2.SearchComponents
import app.translate.BrowserHost
import koin.Koin
import koin.KoinComponent
import preferences.AppPreferences

class KoinActivityComponent(
    val activity: PickTranslateFilterContinuation,
) : KoinComponent {
    /**
     * Construction throws ClassCastException unless activity also implements BrowserHost.
     */
    val browserActivity: BrowserHost = activity as BrowserHost
    /**
     * SYNCHRONIZED runs the provider at most once, even when first read concurrently.
     */
    val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(10, this))
    val lazyFeature = lazy(BrowserLambda(this, 0))

    override fun getKoin(): Koin = SearchComponents.requireKoinInstance(this)

    fun getDependencies(): AppPreferences = dependencyLazy.value as AppPreferences
}
