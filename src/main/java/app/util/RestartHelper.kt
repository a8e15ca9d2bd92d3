package app.util

import android.app.Activity
import android.content.Context

object RestartHelper {
    /** dp in pixels for the context's screen density, rounded. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Restarts the activity: it is created anew. */
    fun restart(activity: Activity) {
        activity.recreate()
    }
}
