package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback

/** Lists the numbers of [range]; each one tapped goes to [onValueSelected] (SwitchCallback kind 24) and the dialog stays. */
class IntPickerDialog(val range: IntRange, val onValueSelected: (Int) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(24, this)
        val values = range.toList()
        val dialog = AlertDialog.Builder(requireContext()).setItems(values.map { it.toString() }.toTypedArray(), null).create()
        dialog.listView.setOnItemClickListener { _, _, which, _ -> pick(values[which]) }
        return dialog
    }
}
