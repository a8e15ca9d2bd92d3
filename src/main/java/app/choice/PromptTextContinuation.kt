package app.choice

import androidx.compose.runtime.MutableState
import app.dialogs.DialogHelper

suspend fun applyPromptedText(dialogs: DialogHelper, item: ChoiceItem, state: MutableState<String>) {
    // Cancelling gives null and returns before the setting or the displayed state changes.
    val value = dialogs.promptText(item.labelRes, item.depth, item.options.get()) ?: return
    // Integer-backed settings keep their Int type
    when (item.options.get()) {
        // Text that is no number changes nothing
        is Int -> item.options.set(value.toIntOrNull() ?: return)
        else -> item.options.set(value)
    }
    state.value = value
}
