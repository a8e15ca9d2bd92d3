/*
 * Runs work after a global layout pass, chosen by kind. Kinds 0 and 1 unregister themselves first
 * and then load a banner, so each registration loads once. Kind 2 and any other kind stay
 * registered, and on each pass they either show or dismiss a popup depending on whether p or n is
 * non-null and shown.
 */
package app.ui2

import android.view.ViewTreeObserver
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.activity.WvActivity2
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import kotlin.math.roundToInt

class LayoutReadyListener(private val kind: Int, private val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (this.kind) {
            0 -> {
                val browser = target as BrowserActivity
                (browser.binding.c as BannerAdView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                val metrics = browser.resources.displayMetrics
                (metrics.heightPixels / metrics.density).roundToInt()
                // Inline banner width in dp, falling back to the screen width before layout
                val width = (browser.binding.c as BannerAdView).width
                // A width of 0 means layout has not sized the view yet. For example, a 1080 px
                // screen at density 2.75 gives 392.7, rounded to 393 dp, which is passed with 60
                // as the inline size's height.
                val dpWidth = ((if (width == 0) browser.resources.displayMetrics.widthPixels else width) / browser.resources.displayMetrics.density).roundToInt()
                browser.bannerAd = browser.loadBanner(BannerAdSize.inlineSize(browser, dpWidth, 60))
                Unit
            }
            1 -> {
                val webActivity = target as WvActivity2
                (webActivity.binding.d as BannerAdView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                webActivity.bannerAd = webActivity.loadBanner(webActivity.adSize)
                Unit
            }
            2 -> {
                val menuPopup = target as m.e_2
                // Only the first entry of i is checked for modality. When p is null or not shown,
                // the popup is dismissed; otherwise show() is called again on every entry's a.
                if (menuPopup.isShowing && menuPopup.i.size > 0 && !(menuPopup.i.get(0) as m.d_2).a.isModal()) {
                    val popup = menuPopup.p
                    if (popup == null || !popup.isShown()) {
                        menuPopup.dismiss()
                    } else {
                        for (info in menuPopup.i) {
                            (info as m.d_2).a.show()
                        }
                    }
                }
            }
            else -> {
                val standardPopup = target as m.C_2
                if (standardPopup.isShowing && !standardPopup.i.isModal()) {
                    val view = standardPopup.n
                    if (view == null || !view.isShown()) {
                        standardPopup.dismiss()
                    } else {
                        standardPopup.i.show()
                    }
                }
            }
        }
    }
}
