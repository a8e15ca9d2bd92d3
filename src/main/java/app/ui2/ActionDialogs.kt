/*
 * Builds the GPT action edit dialog. ActionDialog keeps one remembered state per field of the
 * action and renders text fields through ActionField, a radio row per ActionKind, a chat checkbox
 * and language rows through LanguageRows. On save it hands the states to SubmitActionLambda. Edits
 * stay in these states until save, and cancel drops them. The JvmName and JvmMultifileClass
 * annotations put these top-level functions into the same ListComposables class as the ad-block
 * screen's functions.
 */
@file:JvmMultifileClass
@file:JvmName("ListComposables")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ixnora.home.R
import gpt.ActionDisplay
import gpt.ActionItem
import gpt.ActionKind
import model.LanguageOption

/**
 * The GPT action edit dialog for [item] (the action at [selected], or a new one when negative):
 * its name, prompts, mode, answer language (the languages of [categoryMap], by language code) and
 * whether the answer shows in the chat. Save hands the edited action to [onSubmit] (SubmitActionLambda),
 * cancel runs [onDismiss].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ActionDialog(selected: Int, item: ActionItem, categoryMap: Map<*, *>, onSubmit: (ActionItem) -> Unit, onDismiss: () -> Unit) {
    // All six states are keyed on selected. A different index rebuilds them from item, while
    // recomposing with the same index keeps the user's edits. A changed item passed under the same
    // index therefore does not refresh the fields.
    val name = remember(selected) { mutableStateOf(item.title) }
    val systemPrompt = remember(selected) { mutableStateOf(item.systemPrompt) }
    val userPrompt = remember(selected) { mutableStateOf(item.userPrompt) }
    val mode = remember(selected) { mutableStateOf(item.mode) }
    val language = remember(selected) { mutableStateOf(item.language) }
    val display = remember(selected) { mutableStateOf(item.display) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
                ActionField(name, R.string.gpt_action_name)
                ActionField(systemPrompt, R.string.gpt_action_system_prompt)
                ActionField(userPrompt, R.string.gpt_action_user_prompt)
                // One radio row per ActionKind. A click on the row or on its button sets mode, so
                // only the clicked kind is marked.
                for (kind in ActionKind.entries) {
                    Row(Modifier.fillMaxWidth().clickable { mode.value = kind }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(mode.value == kind, { mode.value = kind })
                        Text(kind.name)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checked means ActionDisplay.Chat. Unchecking writes ActionDisplay.Dialog,
                    // whatever display value the item had before.
                    Checkbox(display.value == ActionDisplay.Chat, { display.value = if (it) ActionDisplay.Chat else ActionDisplay.Dialog })
                    Text(stringResource(R.string.gpt_action_display))
                }
                Text(stringResource(R.string.gpt_action_language), style = MaterialTheme.typography.subtitle1)
                // Flattens every category's options into one list so the stored language tag can
                // be matched to its option. A tag no option carries matches nothing, and no row is
                // marked.
                val options = categoryMap.values.flatMap { it as List<LanguageOption> }
                // The casts expect string keys and lists of LanguageOption as values. Picking an
                // option stores only its tag.
                LanguageRows(categoryMap as Map<String, List<LanguageOption>>, options.firstOrNull { it.tag == language.value }) { language.value = it.tag }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.gpt_action_cancel)) }
                    // SubmitActionLambda gets the state objects rather than their values, so it
                    // reads the edits as they stand when save is clicked.
                    TextButton(onClick = SubmitActionLambda(onSubmit, name, systemPrompt, userPrompt, mode, language, display)) {
                        Text(stringResource(R.string.gpt_action_save))
                    }
                }
            }
        }
    }
}

@Composable
private fun ActionField(state: MutableState<String>, label: Int) {
    // Each keystroke is written straight into the caller's state, so that state always holds what
    // the field shows.
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}

/**
 * A row per language of [categoryMap] (GptActionsContent2 mode 2): a click lists its options below
 * it ([selected] marked), and picking one hands it to [onSelect].
 */
@Composable
private fun LanguageRows(categoryMap: Map<String, List<LanguageOption>>, selected: LanguageOption?, onSelect: (LanguageOption) -> Unit) {
    for ((code, options) in categoryMap) {
        // key(code) ties each row's remembered composition state to its language code rather than
        // its position, so that state follows the language if the map's order changes. Mode 2
        // selects the language-row form of GptActionsContent2.
        key(code) { GptActionsContent2(code, options, selected, onSelect, 2).invoke(null, currentComposer, 0) }
    }
}
