package app.ads

import com.ixnora.home.activity.StartActivity
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

/**
 * Receives StartActivity's interstitial (kind 23): a loaded ad is kept on the activity, which
 * detaches it in onDestroy; a failed load leaves nothing to keep.
 */
class InterstitialLoadListener(private val kind: Int, private val activity: StartActivity) : InterstitialAdLoadListener {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
    }
}
