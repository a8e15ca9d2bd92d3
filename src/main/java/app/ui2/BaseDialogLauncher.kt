/*
 * Subclasses supply a DialogHost and a dialog id. launchDialog shows that host through
 * DialogHelper inside a lifecycle coroutine, then passes the host's items to the caller.
 * deleteDomain builds a separate host to remove an entry.
 */
package app.ui2

import androidx.lifecycle.LifecycleCoroutineScope
import app.dialogs.DialogHelper
import app.translate.DialogHost
import kotlinx.coroutines.launch

abstract class BaseDialogLauncher {
    abstract fun createDialogHost(): DialogHost
    abstract fun getDialogId(): Int

    open fun launchDialog(
        lifecycleScope: LifecycleCoroutineScope,
        dialogManager: DialogHelper,
        stateUpdate: (Any?) -> Unit
    ) {
        lifecycleScope.launch {
            val sheetHost = createDialogHost()
            val dialogId = getDialogId()
            dialogManager.showDialog(dialogId, sheetHost)
            // The items are read only after showDialog returns, so stateUpdate receives the list
            // as it stands at that point.
            stateUpdate(sheetHost.items())
        }
    }

    /** Removes [domain] from this type's list; gives the entries left, for the shown list. */
    fun deleteDomain(domain: String): List<String> {
        // A new host is created on every call, and the returned list is read from this same
        // instance right after remove.
        val host = createDialogHost()
        host.remove(domain)
        return host.items()
    }
}
