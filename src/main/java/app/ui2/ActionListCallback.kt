package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnora.home.activity.GptActionsActivity
import gpt.ActionItem

/**
 * The GPT action dialog's save (kind 1): the edited [ActionItem] takes the place of the selected
 * action, or joins the list's end for a new one (a negative index); the list is saved and the
 * dialog closes.
 */
class ActionListCallback(
    private val actions: MutableState<Any?>,
    private val activity: GptActionsActivity,
    private val selectedIndex: MutableIntState,
    private val expanded: MutableState<Any?>,
    private val kind: Int,
) : (ActionItem) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: ActionItem) {
        val list = (actions.value as List<ActionItem>).toMutableList()
        val index = selectedIndex.intValue
        if (index >= 0) list[index] = item else list += item
        actions.value = list
        activity.viewModel.save(list)
        expanded.value = false
    }
}
