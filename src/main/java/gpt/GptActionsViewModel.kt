package gpt

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util.AppPreferences
import model.LanguageOption
import java.util.Locale

/**
 * The GPT actions editor's data: the actions (the selection menu's configured items, kept in
 * AppPreferences.items), the language a new action answers in, and the languages offered, by
 * language code.
 */
class GptActionsViewModel(application: Application) : AndroidViewModel(application) {
    val preferences = AppPreferences(application)

    fun getActionList(): List<ActionItem> = preferences.items

    /** Saves [actions] as the selection menu's GPT actions, in this order. */
    fun save(actions: List<ActionItem>) {
        preferences.items = actions
    }

    /** The list's mode, which actions whose own mode is Default take. */
    fun getDefaultMode(): ActionKind = preferences.mode

    /** The device language's tag. */
    fun getDefaultSelection(): String = Locale.getDefault().toLanguageTag()

    /** The languages offered: the device's locales with a country, grouped by language code. */
    fun getCategoryMap(): Map<String, List<LanguageOption>> =
        Locale.getAvailableLocales().filter { it.country.isNotEmpty() && it.variant.isEmpty() && it.script.isEmpty() }
            .map { LanguageOption(it.language, it.toLanguageTag()) }.distinct()
            .sortedBy { it.tag }.groupBy { it.language }
}
