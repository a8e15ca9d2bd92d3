/*
 * A dialog fragment whose Compose content is bound to composition locals. It runs onDismissed
 * before the base class handles the dismissal.
 */
package app.bookmarks

import android.content.DialogInterface
import app.ui.StateHolder

class ComposeDialog(
    val dialogId: Int,
    val settings: StateHolder
) : BaseDialogFragment() {

    val onDismissed: () -> Unit = {}

    override fun setupContent() {
        composeView.setContent {
            bindCompositionLocals(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissed()
        super.onDismiss(dialog)
    }
}
