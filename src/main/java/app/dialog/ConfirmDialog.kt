package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback

/** Asks [message]: OK runs [onConfirm]; both answers close it (SwitchCallback kind 23). */
class ConfirmDialog(val message: String, val onConfirm: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val answer = SwitchCallback(23, this)
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
            .create()
    }

    /** Closes the shown dialog as cancelled (MessageResendListener). */
    fun cancel() {
        dialog?.cancel()
    }
}
