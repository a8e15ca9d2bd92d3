/*
 * Lists each choice's title in an AlertDialog. The tapped row's ListChoice goes to a
 * SwitchCallback of kind 26 made with this fragment.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.SwitchCallback

/** Lists [items]; the one tapped goes to [onChoiceClick] (SwitchCallback kind 26). */
class ListChoiceDialog(val items: List<ListChoice>, val onChoiceClick: (ListChoice) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(26, this)
        // Titles are mapped in the order of items, so which maps straight back to a choice.
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.title }.toTypedArray()) { _, which -> pick(items[which]) }
            .create()
    }
}
