// Stand-in for compose-ui's window-bounds helper for API 30 and up, package-private in ui (see
// README): the bounds of the activity's current window metrics.
package app.ui.compose

import android.app.Activity
import android.graphics.Rect

class n0_2 private constructor() {
    fun a(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds

    companion object {
        @JvmField
        val b = n0_2()
    }
}
