package app.dictionary

import app.translate.Language
import app.translate2.LookupService

/** The browser's dictionary look-up: a word looked up in a language through [service]. */
class DictionaryController(val service: LookupService) {
    fun lookUp(word: String, language: Language): String? = service.lookup(word, language)
}
