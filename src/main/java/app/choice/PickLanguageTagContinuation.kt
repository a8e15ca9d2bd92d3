/*
 * Shows a single-choice dialog of a string setting's tags and stores the picked tag in both the
 * preference and the UI state.
 */
package app.choice

import androidx.compose.runtime.MutableState
import app.dialogs.ChoiceDialog
import app.dialogs.DialogHelper
import com.ixnora.home.R

suspend fun pickLanguageTag(
    dialogs: DialogHelper,
    item: StringItem,
    selected: String,
    state: MutableState<String>
) {
    val tags = item.options
    val initial = tags.indexOf(selected)
    // A null result returns early, so neither the preference nor the state changes.
    val picked = ChoiceDialog(dialogs.context, R.string.language, tags, initial).chooseSingle() ?: return
    val newTag = tags[picked]
    item.preference.set(newTag)
    state.value = newTag
}
