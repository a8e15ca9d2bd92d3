package gpt

/**
 * How a configured selection-menu item (a GPT action) runs. Default defers to the list's own mode
 * (AppPreferences.mode); the menu and the actions editor pick each item's icon by its mode.
 */
enum class ActionKind {
    Default,
    Play,
    Stop,
    Repeat,
}
