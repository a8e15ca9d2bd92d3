/*
 * Builds an AlertDialog whose rows are the items' titles. A tap passes the item at that row to a
 * SwitchCallback of kind 20 made with this fragment.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback

/** Lists [items]; the one tapped goes to [onItemClick] (SwitchCallback kind 20). */
class ItemPickerDialog(val items: List<ContextMenuItem>, val onItemClick: (ContextMenuItem) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(20, this)
        // Rows keep the order of items, so which is a valid index into items.
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.title }.toTypedArray()) { _, which -> pick(items[which]) }
            .create()
    }
}
