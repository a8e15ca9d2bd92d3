package app.lambdas

import android.app.Activity
import android.content.Intent

object ActivityActions {
    /** Opens the activity anew (BrowserLambda kind 3, once its dialog is confirmed). */
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, activity.javaClass))
        activity.finish()
    }
}
