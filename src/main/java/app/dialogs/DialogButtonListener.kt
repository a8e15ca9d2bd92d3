/*
 * Wraps a dialog action as a button listener. Kinds 0 to 2 need an action and throw a
 * NullPointerException naming it when it is null, while any other kind ignores a null action.
 */
package app.dialogs

import android.content.DialogInterface

class DialogButtonListener(val kind: Int, val action: (() -> kotlin.Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> action?.invoke() ?: throw NullPointerException("createFileAction")
            1 -> action?.invoke() ?: throw NullPointerException("openFileAction")
            2 -> action?.invoke() ?: throw NullPointerException("okAction")
            else -> action?.invoke()
        }
    }
}
