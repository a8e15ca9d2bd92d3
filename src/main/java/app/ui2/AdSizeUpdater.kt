/*
 * Runnable that loads a banner of the given size through the activity and stores the result as its
 * bannerView.
 */
package app.ui2

import com.ixnora.home.activity.WvActivity2
import com.yandex.mobile.ads.banner.BannerAdSize

class AdSizeUpdater(
    private val activity: WvActivity2,
    private val adSize: BannerAdSize
) : Runnable {
    constructor(activity: WvActivity2, adSize: BannerAdSize, mode: Int) : this(activity, adSize)

    override fun run() {
        activity.bannerView = activity.loadBanner(adSize)
    }
}
