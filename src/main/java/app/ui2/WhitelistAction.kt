package app.ui2

import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogHelper
import androidx.compose.runtime.MutableState
import com.ixnora.home.activity.DataListActivity

// =========================================================================
//  WhitelistAction – kind 0 clears the whitelist; any other kind hands the
//  whitelist state to the whitelist type together with the activity's
//  lifecycle scope.
// =========================================================================

internal class WhitelistAction(
    private val activity: DataListActivity,
    private val whitelist: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 clears the whitelist. Any other value opens the dialog instead.
        when (kind) {
            0 -> {
                activity.contentStrategy.createDialogHost().let {
                    it.clear()           // clear all items
                    // The shown list is set to empty so it matches the cleared items.
                    whitelist.value = emptyList<String>()    // reset the shown list
                }
            }

            else -> {
                val dialogSupply = (activity.koinHolder.value as DialogHelper)
                activity.contentStrategy.launchDialog(activity.lifecycleScope,
                    dialogSupply,
                    { whitelist.value = it })
            }
        }
    }
}
