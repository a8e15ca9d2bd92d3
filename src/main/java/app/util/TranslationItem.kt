package app.util

/**
 * An entry of the selection menu configured in AppPreferences: a configured item (a GPT action,
 * items) or a translation tool (translations).
 */
typealias TranslationItem = gpt.ActionItem
