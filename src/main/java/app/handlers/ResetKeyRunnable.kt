package app.handlers

import android.app.Activity
import com.ixnora.home.activity.GptQueryListActivity

/** Run after a volume key press (kind 25): clears the activity's pressed key code back to 999. */
class ResetKeyRunnable(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        (activity as GptQueryListActivity).keyCodeState.value = 999
    }
}
