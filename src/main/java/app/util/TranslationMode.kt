package app.util

/** The selection menu's name for a GPT action's mode. */
typealias TranslationMode = gpt.ActionKind
