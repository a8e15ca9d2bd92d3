// Stand-in for androidx.core ActivityRecreator's two posted steps (lambdas there), as SwitchRunnable
// kind 19 posts them: kind 18 marks the token being recreated on the callbacks, kind 19 unregisters
// the callbacks from the application.
package app.dialogs

import android.app.Application
import app.compat.RecreateCallbacks

class PickTranslateContinuation(private val kind: Int, private val first: Any, private val second: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        if (kind == 18) {
            (first as RecreateCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}
