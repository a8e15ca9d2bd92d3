/*
 * Holds lazily created helpers for one BrowserActivity and resolves Koin from the default global
 * context. Both lazies are synchronized, because Kotlin's plain lazy defaults to SYNCHRONIZED.
 */
package browser

import com.ixnora.home.activity.BrowserActivity
import app.browser.ProviderLambda
import org.koin.mp.KoinPlatformTools
import app.translate.BrowserHost
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.util.AppPreferences

class KoinActivityComponent(
    val activity: BrowserActivity,
) : KoinComponent {
    val browserActivity: BrowserHost = activity as BrowserHost
    val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(10, this))
    val lazyFeature = lazy(BrowserLambda(this, 0))

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    /**
     * The first call runs ProviderLambda kind 10. The result is cast to AppPreferences and cached
     * for later calls.
     */
    fun getDependencies(): AppPreferences = dependencyLazy.value as AppPreferences
}
