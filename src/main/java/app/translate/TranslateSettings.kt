package app.translate

import app.dictionary.Api

/** What a [Translator] translates with: a tab's own engine, or the translation popup's. */
interface TranslateSettings {
    fun getTranslateApi(): Api

    /** The language to translate to. */
    fun translateLanguage(): Language

    /** The language to translate from, or null for the engine to detect it. */
    fun sourceLanguage(): Language? = null

    /** Takes a page translation (TranslateBlock, on the main thread); only a tab shows one. */
    fun showTranslation(translated: String, sourceLang: String, targetLang: String) {}
}
