/*
 * Handles interstitial ad callbacks and page scrolling for the browser activity. Load callbacks
 * store the ad on the activity, and kind 0 also shows it at once with a kind 3 listener attached.
 * Failed shows and dismissals clear both the stored ad and its listener. Scroll events mirror the
 * offset to a synced view and may hide the bottom bar.
 */
package app.ui2

import android.widget.FrameLayout
import com.ixnora.home.activity.BrowserActivity
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import core.ScrollListener
import kotlin.math.roundToInt

class InterstitialListener(private val activity: BrowserActivity, private val kind: Int) : InterstitialAdLoadListener, ScrollListener, InterstitialAdEventListener {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (this.kind) {
            0 -> {
                val browser = this.activity
                browser.interstitialAd = interstitialAd
                interstitialAd.setAdEventListener(InterstitialListener(browser, 3))
                interstitialAd.show(browser)
                Unit
            }
            else -> {
                this.activity.interstitialAd = interstitialAd
                Unit
            }
        }
    }

    /**
     * Load failures are ignored for every kind, so interstitialAd keeps whatever value it had.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        when (this.kind) {
            0 -> {
                return
            }
            else -> {
                return
            }
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdFailedToShow(adError: AdError) {
        val browser = this.activity
        val interstitialAd = browser.interstitialAd
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null)
        }
        browser.interstitialAd = null
        Unit
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
    }

    override fun onAdShown() {
    }

    override fun onAdDismissed() {
        val browser = this.activity
        val interstitialAd = browser.interstitialAd
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null)
        }
        browser.interstitialAd = null
        // Start the review flow when the counter is a multiple of three
        if (browser.interstitialCount % 3 == 0) {
            browser.reviewManagerLazy.value.requestReviewFlow().addOnCompleteListener(ActivityTaskListener(browser, 2))
        }
        Unit
    }

    override fun onScrolled(scrollY: Int, oldScrollY: Int) {
        val browser = this.activity
        browser.webView.notifyScrolled()
        val sync = browser.scrollSync
        if (sync != null) {
            val delta = scrollY - oldScrollY
            if (sync.options().syncScroll()) {
                sync.view().scrollBy(0, delta)
                // After scrolling by the delta, the synced view's scrollY is clamped to at least
                // 0. For example, a scroll from 100 to 40 gives a delta of -60, so a synced view
                // at 30 would reach -30 and is reset to 0.
                sync.view().setScrollY(Math.max(0, sync.view().scrollY))
            }
        }
        val settings = browser.preferences
        if (!settings.hideBarOnScroll) {
            return
        }
        // Hide the bottom bar while scrolling down, except close to the end of the page
        val floor = Math.floor(browser.webView.contentHeight.toDouble() * browser.webView.resources.displayMetrics.density).toInt()
        // Example: a contentHeight of 2000 at density 2.0 gives 4000 px. With a 1600 px WebView
        // and 2 × 112 = 224, bottomLimit is 2176, so scrolling down to 2200 keeps the bar.
        val bottomLimit = floor - browser.webView.height - browser.resources.displayMetrics.density.roundToInt() * 112
        // oldScrollY + 1 <= scrollY requires a downward move of at least one pixel. Visibility 0
        // is View.VISIBLE, so a bar that is already hidden is left alone.
        if (oldScrollY + 1 <= scrollY && scrollY <= bottomLimit && (browser.binding.d as FrameLayout).visibility == 0) {
            browser.hideBottomBar()
            Unit
        }
    }
}
