package app.util

import android.content.SharedPreferences
import app.translate.Language

/**
 * The look-up settings, read from the app's preferences.
 */
class Settings(private val preferences: SharedPreferences) {
    /** The target language, stored as its ordinal under "sp_translate_language" by the language picker. */
    fun language(): Language = Language.entries[preferences.getInt("sp_translate_language", 0)]

    /** The search mode, stored by name under "sp_search_mode". */
    fun mode(): SearchMode = SearchMode.valueOf(preferences.getString("sp_search_mode", null) ?: SearchMode.Default.name)

    /** The search label, under "sp_search_label". */
    fun label(): String = preferences.getString("sp_search_label", null) ?: ""
}
