package app.ui2

import androidx.lifecycle.LifecycleCoroutineScope
import app.dialogs.DialogHelper
import app.reorder.StateUpdateLambda
import app.translate.DialogHost
import kotlinx.coroutines.launch

abstract class BaseDialogLauncher {
    abstract fun createDialogHost(): DialogHost
    abstract fun getDialogId(): Int

    open fun launchDialog(
        lifecycleScope: LifecycleCoroutineScope,
        dialogManager: DialogHelper,
        stateUpdate: StateUpdateLambda
    ) {
        // Runs inside lifecycleScope, so it is cancelled along with that lifecycle; stateUpdate
        // runs only after showDialog returns.
        lifecycleScope.launch {
            val sheetHost = createDialogHost()
            val dialogId = getDialogId()
            dialogManager.showDialog(dialogId, sheetHost)
            stateUpdate()
        }
    }
}
