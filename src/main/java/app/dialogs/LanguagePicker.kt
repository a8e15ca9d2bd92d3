package app.dialogs

import android.content.Context
import androidx.core.content.edit
import app.translate.Language
import app.util.AppPreferences
import com.ixnora.home.R
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * The no-argument form takes the app's context from Koin and resolves preferences from Koin on
 * first use, like the others.
 */
class LanguagePicker : KoinComponent {
    val kind: Int

    // Holds the Context: the one given, or for kind 3 the app's from Koin.
    val context: Any
    private val settingsLazy: Lazy<AppPreferences>

    val settings: AppPreferences
        get() = settingsLazy.value

    val appPreferences: AppPreferences
        get() = settingsLazy.value

    constructor() {
        kind = 3
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        settingsLazy = lazy(mode) { getKoin().get<AppPreferences>() }
        context = getKoin().get<Context>()
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
        settingsLazy = when (kind) {
            1 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppPreferences>() }
            2 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppPreferences>() }
            else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppPreferences>() }
        }
    }

    /**
     * Opens a single-choice dialog listing all languages.
     * Stores the selection under "sp_translate_language" when the user selects a language.
     *
     * @return The new target language ([AppPreferences.translateLanguage]), or null if cancelled.
     */
    suspend fun pickTranslateLanguage(): Language? {
        val items = Language.entries.map { it.displayName }
        // Items follow Language.entries order, so the ordinal doubles as the dialog index.
        val preSelected = settings.translateLanguage.ordinal

        val result = ChoiceDialog(
            context as Context,
            R.string.translate_to,
            items,
            preSelected
        ).chooseSingle()

        return result?.let {
            // The index maps back through the same entries order used to build items.
            val language = Language.entries[it]
            settings.preferences.edit {
                putInt("sp_translate_language", language.ordinal)
            }
            // Returns the value read back from settings after the write, not the local language.
            settings.translateLanguage
        }
    }

    /**
     * Opens a single-choice dialog listing the supported language tags by display name.
     * Sets [AppPreferences.targetLanguageTag] when the user selects a tag.
     */
    suspend fun pickLanguageTag() {
        val items = listOf(
            "af", "ar", "ca", "cs", "da", "de", "el", "en", "es", "fi", "fr", "he", "hu",
            "in", "it", "ja", "ko", "nl", "no", "pl", "pt", "ro", "ru", "sat", "sr", "tr",
            "uk", "vi", "zh-Hant", "zh-Hans",
        )
        val translatedItems = items.map {
            // Display names follow the device's default locale, so the labels change with it.
            Locale.forLanguageTag(it).displayName
        }

        // A stored tag missing from the list gives -1.
        val preSelected = items.indexOf(settings.targetLanguageTag)
        val result = ChoiceDialog(context as Context, R.string.language, translatedItems, preSelected).chooseSingle()

        val languageTag = result?.let {
            items[it]
        }
        if (languageTag is String) {
            settings.targetLanguageTag = languageTag
        }
    }

    /** Sets read-aloud's system-engine language (AppPreferences.ttsLocale) to [locale]. */
    fun pickLanguageTag(locale: Locale) {
        settings.prefs.edit().putString("K_TTS_LOCALE", locale.toLanguageTag()).apply()
    }

    /**
     * Opens a single-choice dialog to select a translate filter language.
     * Options are "None" plus all languages.
     * Sets [AppPreferences.translateFilter] when the user selects; "None" stores an empty string.
     */
    suspend fun pickTranslateFilter() {
        val sourceLabel = "None"
        val items = Language.entries.map { it.displayName }.toMutableList()
        // "None" at index 0 shifts every language by one; both the preselection and the result
        // account for that offset.
        items.add(0, sourceLabel)

        val preSelected = when (val filter = settings.translateFilter) {
            "" -> 0
            else -> 1 + Language.values().indexOfFirst { it.code == filter }
        }

        val result = ChoiceDialog(
            context as Context,
            R.string.translate_filter,
            items,
            preSelected
        ).chooseSingle() ?: return

        if (result == 0) {
            settings.translateFilter = ""
        } else {
            settings.translateFilter = Language.entries[result - 1].code
        }
    }

    /**
     * Opens a single-choice dialog listing the selectable source languages.
     * Stores the selection under "sp_source_language" when the user selects a language;
     * a name without a matching language falls back to [Language.ZH_TW].
     *
     * @return The new source language ([AppPreferences.sourceLanguage]), or null if cancelled.
     */
    suspend fun pickSourceLanguage(): Language? {
        val items = listOf(
            Language.KO, Language.EN, Language.JA, Language.ZH_CN, Language.ZH_TW, Language.ES, Language.FR,
            Language.VI, Language.TH, Language.ID, Language.DE, Language.RU, Language.IT, Language.PT,
        ).map { it.displayName }
        // A source language outside this list gives -1.
        val preSelected = items.indexOf(settings.sourceLanguage.displayName)
        val result = ChoiceDialog(context as Context, R.string.source_language, items, preSelected).chooseSingle()?.let {
            // Names are compared ignoring case; the first enum entry with a matching name wins.
            Language.values().firstOrNull { lang ->
                lang.displayName.equals(items[it], ignoreCase = true)
            } ?: Language.ZH_TW
        }
        return result?.let {
            settings.preferences.edit {
                putInt("sp_source_language", it.ordinal)
            }
            settings.sourceLanguage
        }
    }
}
