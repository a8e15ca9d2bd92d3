package app.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Runs [target] and then dismisses [dialog]. Kind 6 passes null to a one-argument target; other
 * kinds call a target without arguments.
 */
class DismissingClickListener(private val target: Any, private val kind: Int, private val dialog: AlertDialog) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as (Any?) -> Any?).invoke(null)
            else -> (target as () -> Any?).invoke()
        }
        dialog.dismiss()
    }
}
