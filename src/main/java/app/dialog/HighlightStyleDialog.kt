/*
 * Shows the style names as a plain list and hands the tapped style to a SwitchCallback of kind 25,
 * made for each dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback
import app.data.HighlightStyle

/** Lists [items]; the one tapped goes to [onStyleSelected] (SwitchCallback kind 25). */
class HighlightStyleDialog(val items: List<HighlightStyle>, val onStyleSelected: (HighlightStyle) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(25, this)
        // Names keep the order of items, so which indexes items directly.
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.name }.toTypedArray()) { _, which -> pick(items[which]) }
            .create()
    }
}
