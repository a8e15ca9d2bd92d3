/*
 * Checks that the browser asks for an in-app review only on the third start. A counting review
 * manager is swapped in through Koin, the browser is started three times, and the review count is
 * read after each start.
 */
package com.ixnora.home.activity

import android.app.Activity
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserAdsTest {
    @Test
    fun theThirdInterstitialAsksForAReview() {
        var reviews = 0
        // The fake's own review flow still runs, and each launch is counted after it returns.
        val manager = object : FakeReviewManager(RuntimeEnvironment.getApplication()) {
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> = super.launchReviewFlow(activity, info).also { reviews++ }
        }
        // Rebinds ReviewManager so the browser gets this counting fake and not the real service.
        loadKoinModules(module { single<ReviewManager> { manager } })
        // Each start of the browser shows an interstitial
        val counts = (1..3).map {
            Robolectric.buildActivity(BrowserActivity::class.java).setup()
            // Runs the posted main-thread work, such as showing the ad, before the count is read.
            shadowOf(Looper.getMainLooper()).idle()
            reviews
        }
        assertEquals(listOf(0, 0, 1), counts)
    }
}
