package app.util

import android.content.SharedPreferences
import app.translate.Language

/**
 * The look-up settings, read from the app's preferences.
 */
class Settings(private val preferences: SharedPreferences) {
    /** The target language, stored as its ordinal under "sp_translate_language" by the language picker. */
    fun language(): Language = Language.entries[preferences.getInt("sp_translate_language", 0)]
}
