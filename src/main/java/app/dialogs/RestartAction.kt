/*
 * Restarts the app. Kind 0 closes every activity in the task, starts the app's launch activity
 * with no transition and ends the process. Other kinds leave the restart to RestartHelper.
 */
package app.dialogs

import app.util.RestartHelper
import kotlin.system.exitProcess

class RestartAction(val owner: DialogHelper, val kind: Int) : () -> kotlin.Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val b = owner.activity
                b.finishAffinity()
                b.startActivity(b.packageManager.getLaunchIntentForPackage(b.packageName))
                b.overridePendingTransition(0, 0)
                // The process ends here, so nothing after this call runs.
                exitProcess(0)
            }
            1 -> RestartHelper.restart(owner.activity)
            else -> RestartHelper.restart(owner.activity)
        }
    }
}
