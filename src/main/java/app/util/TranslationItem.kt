package app.util

/**
 * An entry of the selection menu configured in AppPreferences: a configured item (items) or a
 * translation tool (translations).
 */
data class TranslationItem(
    val title: String,
    val mode: TranslationMode = TranslationMode.Default,
)
