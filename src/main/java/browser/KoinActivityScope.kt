/*
 * Has the same shape as KoinActivityComponent but without lazyFeature. Its synchronized lazy
 * dependency comes from ProviderLambda kind 11 instead of 10.
 */
package browser

import com.ixnora.home.activity.BrowserActivity
import app.browser.ProviderLambda
import org.koin.mp.KoinPlatformTools
import app.translate.BrowserHost
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class KoinActivityScope(
    val activity: BrowserActivity,
) : KoinComponent {
    val browserActivity: BrowserHost = activity as BrowserHost
    val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(11, this))

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
