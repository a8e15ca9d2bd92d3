package app.util

/**
 * How a configured selection-menu item runs. Default defers to the list's own mode
 * (AppPreferences.mode); the menu picks each item's icon by the position of its mode here.
 */
enum class TranslationMode {
    Default,
    Play,
    Stop,
    Repeat,
}
