package gpt

/**
 * A GPT action of the text-selection menu, as the GPT actions editor (GptActionsActivity) edits it
 * and AppPreferences.items keeps it: its title, the prompts sent about the selected text, its mode
 * (Default takes the list's mode, AppPreferences.mode), the language the answer is asked in (a
 * language tag) and where the answer shows.
 */
data class ActionItem @JvmOverloads constructor(
    val title: String,
    val systemPrompt: String = "",
    val userPrompt: String = "",
    val mode: ActionKind = ActionKind.Default,
    val language: String = "",
    val display: ActionDisplay = ActionDisplay.Dialog,
)

/** Where a GPT action's answer shows: the GPT dialog, or the chat with the page. */
enum class ActionDisplay {
    Dialog,
    Chat,
}
