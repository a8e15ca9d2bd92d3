package app.lambdas

import android.app.Activity
import android.view.WindowManager

/** The browser activity's window helper: a text field about to take focus gets the keyboard. */
class ActivityHelper(val activity: Activity) {
    companion object {
        /** Lets the window show the soft keyboard for the field focused next, resizing around it. */
        @JvmStatic
        fun setup(activity: Activity) {
            activity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
}
