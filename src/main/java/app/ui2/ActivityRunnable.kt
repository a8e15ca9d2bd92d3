package app.ui2

import com.ixnora.home.activity.WvActivity

/** WvActivity's timed work on its UI thread, by [mode]: 0 loads a new banner, 1 asks for the Play review, any other reloads the page. */
class ActivityRunnable(private val activity: WvActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.loadBanner(activity.adSize)
            1 -> activity.reviewManager.value.requestReviewFlow().addOnCompleteListener(WvActivityCallbacks(activity))
            else -> activity.binding.b.reload()
        }
    }
}
