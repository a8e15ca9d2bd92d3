package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.callComposable
import com.ixnora.home.activity.GptActionsActivity
import gpt.ActionItem
import gpt.ActionKind

/**
 * The GPT actions screen's body inside the scaffold's padding: a row per action (ActionListItem,
 * [mode] the list's mode); a click selects the action and opens its dialog, the bin removes it
 * from the saved list.
 */
class GptActionsBody(
    private val actions: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val selectedIndex: MutableIntState,
    private val activity: GptActionsActivity,
    private val mode: ActionKind,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composer: Composer, changed: Int) {
        callComposable(composer, 0) {
            val items = actions as MutableState<List<ActionItem>>
            val row = ActionListItem(items, mode, { index ->
                selectedIndex.intValue = index
                expanded.value = true
            }, { item ->
                items.value -= item
                activity.viewModel.save(items.value)
            })
            LazyColumn(Modifier.padding(padding as PaddingValues)) {
                items(items.value.size) { index -> row.invoke(this, index) }
            }
        }
    }
}
