/*
 * Shows options as a single-choice list whose checked row is the view model's selected option. A
 * tapped option goes to a SwitchCallback of kind 22.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model.OptionItem
import app.reorder.SwitchCallback

/** Lists [options]; the one tapped becomes the selected one and goes to [onOptionSelected] (SwitchCallback kind 22). */
class OptionDialog(val options: List<OptionItem>, val onOptionSelected: (OptionItem) -> Unit) : DialogFragment() {
    private val viewModel = OptionViewModel()

    fun getViewModel(): OptionViewModel = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pick = SwitchCallback(22, this)
        // indexOf gives -1 while nothing is selected, or when the selected option is not in
        // options, so no row is checked.
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOf(viewModel.selected)) { _, which -> pick(options[which]) }
            .create()
    }

    class OptionViewModel {
        var selected: OptionItem? = null
            private set

        /**
         * This is the only way to change selected, because its setter is private.
         */
        fun selectOption(option: OptionItem) {
            selected = option
        }
    }
}
