// Stand-in for compose-ui's window-bounds helpers for API 29 (d) and below 28 (c), package-private
// in ui (see README): the app area of the activity's display.
package app.ui.compose

import android.app.Activity
import android.graphics.Rect

class l0_2 private constructor() {
    @Suppress("DEPRECATION")
    fun a(activity: Activity): Rect = Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }

    companion object {
        @JvmField
        val c = l0_2()

        @JvmField
        val d = l0_2()
    }
}
