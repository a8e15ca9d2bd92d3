package app.dictionary

/**
 * The translation engines a tab or the translation popup can use. The popup's language reload
 * (TranslationLoader) picks its look-up by ordinal.
 */
enum class Api {
    DEEPL,
    GOOGLE,
    PAPAGO,
    NAVER,
    GEMINI,
}
