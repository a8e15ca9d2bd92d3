package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.compose.CallbackDispatcher
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app-open ad: one is loaded ahead, and each time the app comes to the foreground (its first
 * activity starts) it is shown over that activity, or a load starts when none is loaded
 * (CallbackDispatcher kind 1). A shown ad is let go and the next one loaded.
 */
class AppOpenAdManager(application: Application) : Application.ActivityLifecycleCallbacks {
    var activityReference: Reference<Activity>? = null
    var appOpenAd: AppOpenAd? = null
    val isLoadingAd = AtomicBoolean(false)
    val adRequestConfiguration: AdRequestConfiguration = AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build()
    val adLoader = AppOpenAdLoader(application)
    private var startedActivities = 0
    /** The last activity stopped to be made anew (the device turned): its successor's start is no return to the app. */
    private var changingConfigurations = false

    val adEventListener = object : AppOpenAdEventListener {
        override fun onAdShown() {}
        override fun onAdFailedToShow(adError: AdError) = onAdDismissed()
        override fun onAdDismissed() {
            appOpenAd?.setAdEventListener(null)
            appOpenAd = null
            if (isLoadingAd.compareAndSet(false, true)) adLoader.loadAd(adRequestConfiguration)
        }
        override fun onAdClicked() {}
        override fun onAdImpression(impressionData: ImpressionData?) {}
    }

    /** Shows the loaded ad over the current activity, or starts a load. */
    val showAdIfAvailable = CallbackDispatcher(0, this, AppOpenAdManager::class.java, "showAdIfAvailable", "showAdIfAvailable()V", 0, 1)

    init {
        adLoader.setAdLoadListener(object : AppOpenAdLoadListener {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd.set(false)
            }

            override fun onAdFailedToLoad(error: AdRequestError) = isLoadingAd.set(false)
        })
        isLoadingAd.set(true)
        adLoader.loadAd(adRequestConfiguration)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        activityReference = WeakReference(activity)
        if (startedActivities++ == 0 && !changingConfigurations) showAdIfAvailable()
        changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
