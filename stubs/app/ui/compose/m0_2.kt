// Stand-in for compose-ui's window-bounds helper for API 28, package-private in ui (see README):
// the app area of the activity's display.
package app.ui.compose

import android.app.Activity
import android.graphics.Rect

class m0_2 private constructor() {
    @Suppress("DEPRECATION")
    fun a(activity: Activity): Rect = Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }

    companion object {
        @JvmField
        val b = m0_2()
    }
}
