package app.reorder

import android.app.Activity

/**
 * The initializer behind an activity's `lazy` (kind 11 StartActivity, 10 HighlightsActivity). Nothing
 * reads the values of those lazies, so it sets nothing up.
 */
class ActivityInitializer(private val kind: Int, private val activity: Activity) : () -> Unit {

    override fun invoke() {
    }
}
