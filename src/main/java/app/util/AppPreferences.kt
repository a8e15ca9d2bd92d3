package app.util

import android.content.Context
import android.content.SharedPreferences
import app.assets.AssetReader
import app.files.LinkItem
import app.translate.Language
import app.translate2.TtsEngine2
import app.voices.ArticleSnapshot
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import actions.BrowserAction
import app.action.ActionType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import app.bookmarks.speedPresetsHigh
import app.bookmarks.speedPresetsLow
import app.dictionary.TtsType
import app.profile.FeatureMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings, kept in SharedPreferences. Lists are stored as JSON arrays of
 * {"title", "systemPrompt", "userPrompt", "mode", "language", "display"} objects, enums by name.
 */
class AppPreferences(val prefs: SharedPreferences) {
    /** The reading speeds (percent) the speed setting offers. */
    val speedPresets = speedPresetsLow + speedPresetsHigh


    /** The settings in the app's default preferences file. */
    constructor(context: Context) : this(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    /** Dialogs show in the middle of the screen instead of at the bottom. */
    fun centerDialogs(): Boolean = prefs.getBoolean("center_dialogs", false)

    /** The saved files, in the order they were saved. */
    fun savedFiles(): List<LinkItem> =
        prefs.getString("saved_files", null)?.let { Json.decodeFromString(ListSerializer(LinkItem.serializer()), it) } ?: emptyList()

    fun saveFiles(files: List<LinkItem>) {
        prefs.edit().putString("saved_files", Json.encodeToString(ListSerializer(LinkItem.serializer()), files)).apply()
    }

    var selectedText: String
        get() = prefs.getString("selectedText", "")!!
        set(value) = prefs.edit().putString("selectedText", value).apply()

    /** The configured items of the text-selection menu, in menu order. */
    var items: List<TranslationItem>
        get() = readItems("items")
        set(value) = writeItems("items", value)

    /** The mode of configured items whose own mode is Default. */
    var mode: TranslationMode
        get() = TranslationMode.valueOf(prefs.getString("mode", TranslationMode.Default.name)!!)
        set(value) = prefs.edit().putString("mode", value.name).apply()

    /** The translation tools listed at the end of the text-selection menu. */
    var translations: List<TranslationItem>
        get() = readItems("translations")
        set(value) = writeItems("translations", value)

    /** The browser's own text-selection menu replaces the system one. */
    fun isEnabled(): Boolean = prefs.getBoolean("selectionMenuEnabled", true)

    /** Read-aloud starts playing on its own. */
    var autoPlay: Boolean
        get() = prefs.getBoolean("K_AUTO_PLAY", false)
        set(value) = prefs.edit().putBoolean("K_AUTO_PLAY", value).apply()

    /** The read-aloud dialog shows the text's translation. */
    var ttsShowTextTranslation: Boolean
        get() = prefs.getBoolean("K_TTS_SHOW_TRANSLATION", false)
        set(value) = prefs.edit().putBoolean("K_TTS_SHOW_TRANSLATION", value).apply()

    /** The menus of the content screens: share and save, and the content menu. */
    var showShareSaveMenu: Boolean
        get() = prefs.getBoolean("K_SHOW_SHARE_SAVE_MENU", true)
        set(value) = prefs.edit().putBoolean("K_SHOW_SHARE_SAVE_MENU", value).apply()

    var showContentMenu: Boolean
        get() = prefs.getBoolean("K_SHOW_CONTENT_MENU", true)
        set(value) = prefs.edit().putBoolean("K_SHOW_CONTENT_MENU", value).apply()

    /** Read-aloud output accumulates the spoken sentences instead of showing the current one. */
    var outputAppend: Boolean
        get() = prefs.getBoolean("K_OUTPUT_APPEND", false)
        set(value) = prefs.edit().putBoolean("K_OUTPUT_APPEND", value).apply()

    /** Read aloud with GPT speech (kept in step with the saved TTS type). */
    var useGptTts: Boolean
        get() = prefs.getBoolean("K_USE_GPT_TTS", false)
        set(value) = prefs.edit().putBoolean("K_USE_GPT_TTS", value).apply()

    /** The user's GPT API key. */
    var gptKey: String
        get() = prefs.getString("K_GPT_KEY", "")!!
        set(value) = prefs.edit().putString("K_GPT_KEY", value).apply()

    /** Base URL of the TTS server (ETTS voices and GPT speech). */
    var ttsServerUrl: String
        get() = prefs.getString("K_TTS_SERVER_URL", "http://127.0.0.1:8765")!!
        set(value) = prefs.edit().putString("K_TTS_SERVER_URL", value).apply()

    /** The saved ETTS voice, or the first voice of eVoiceList.json. */
    fun voice(): ArticleSnapshot =
        prefs.getString("K_ETTS_VOICE", null)?.let { Json.decodeFromString(ArticleSnapshot.serializer(), it) }
            ?: Json.decodeFromString(ListSerializer(ArticleSnapshot.serializer()), AssetReader.read("eVoiceList.json")).first()

    fun saveEttsVoice(voice: ArticleSnapshot) {
        prefs.edit().putString("K_ETTS_VOICE", Json.encodeToString(ArticleSnapshot.serializer(), voice)).apply()
    }

    /** The GPT voice, saved by ordinal under K_GPT_VOICE_OPTION. */
    fun gptVoice(): TtsEngine2 = TtsEngine2.entries[prefs.getInt("K_GPT_VOICE_OPTION", 0)]

    /** Reading speed in percent (one of the speed presets). */
    fun speechRate(): Int = prefs.getInt("K_TTS_SPEED", 100)

    /** Language of the system TextToSpeech. */
    fun ttsLocale(): Locale = prefs.getString("K_TTS_LOCALE", null)?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    /** The language tag screens that set their own locale use; empty keeps the system's. */
    fun languageCode(): String = prefs.getString("languageCode", "")!!

    // Translation: the languages saved by ordinal by the language pickers, the tag and filter
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    /** The language to translate to ("sp_translate_language"), the first language until chosen. */
    val translateLanguage: Language get() = Language.entries[prefs.getInt("sp_translate_language", 0)]
    fun translateLanguage(): Language = translateLanguage

    /** The language translated from ("sp_source_language"), English until chosen. */
    val sourceLanguage: Language get() = Language.entries[prefs.getInt("sp_source_language", Language.EN.ordinal)]
    fun sourceLanguage(): Language = sourceLanguage

    var targetLanguageTag: String
        get() = prefs.getString("targetLanguageTag", "")!!
        set(value) = prefs.edit().putString("targetLanguageTag", value).apply()

    /** The code of the only language translated, or "" for every language. */
    var translateFilter: String
        get() = prefs.getString("translateFilter", "")!!
        set(value) = prefs.edit().putString("translateFilter", value).apply()

    /** The browser toolbar's actions in toolbar order, stored as ordinals; ActionType.defaults until set. */
    var toolbarActions: List<ActionType>
        get() = prefs.getString("toolbarActions", null)
            ?.let { stored -> stored.split(",").filter { it.isNotEmpty() }.map { ActionType.entries[it.toInt()] } }
            ?: ActionType.defaults
        set(value) = prefs.edit().putString("toolbarActions", value.joinToString(",") { it.ordinal.toString() }).apply()

    /** The bookmarks list packs its rows without spacing. */
    fun isCompactList(): Boolean = prefs.getBoolean("compact_list", false)

    /** The bookmark opened last, kept by its address. */
    fun saveLastBookmark(bookmark: Bookmark) {
        prefs.edit().putString("last_bookmark", bookmark.url).apply()
    }

    /** The toolbar's actions as stored now. */
    fun toolbarItems(): List<ActionType> = toolbarActions

    /** Two-finger swipes on the page run the swipe actions below. */
    val gesturesEnabled: Boolean
        get() = prefs.getBoolean("gestures_enabled", true)

    /** A finger moved over the touch overlay selects its cells. */
    val touchOverlayEnabled: Boolean
        get() = prefs.getBoolean("touch_overlay_enabled", true)

    /** What two-finger swipes run (stored by name). */
    val swipeRightAction: BrowserAction
        get() = BrowserAction.valueOf(prefs.getString("swipe_right_action", null) ?: BrowserAction.BACK.name)
    val swipeLeftAction: BrowserAction
        get() = BrowserAction.valueOf(prefs.getString("swipe_left_action", null) ?: BrowserAction.FORWARD.name)
    val swipeUpAction: BrowserAction
        get() = BrowserAction.valueOf(prefs.getString("swipe_up_action", null) ?: BrowserAction.NEXT_TAB.name)
    val swipeDownAction: BrowserAction
        get() = BrowserAction.valueOf(prefs.getString("swipe_down_action", null) ?: BrowserAction.RELOAD.name)
    /** The address bar, still empty, lists the visited pages (app.search.SuggestionsRepository). */
    val defaultSuggestionsFlag: Boolean get() = prefs.getBoolean("K_HISTORY_SUGGESTIONS", true)

    /** The address bar also lists the search engine's suggestions for what is typed. */
    val searchSuggestionsEnabled: Boolean get() = prefs.getBoolean("K_SEARCH_SUGGESTIONS", true)

    // Settings pages and quick toggles (SettingActivity, ConfigToggleAction)
    var enableJavascript: Boolean by flag("javascript", true)
    var cookies: Boolean by flag("cookies", true)
    var isIncognitoMode: Boolean by flag("incognito", false)
    var desktop: Boolean by flag("desktop", false)
    var adBlock: Boolean by flag("ad_block", true)
    var shareLocation: Boolean by flag("share_location", false)
    var volumePageTurn: Boolean by flag("volume_page_turn", false)
    var continueMedia: Boolean by flag("continue_media", false)

    // BrowserActionLambda: the custom action (code 24) and the data cleared (code 28, DataCleaner's names)
    var customActionEnabled: Boolean by flag("custom_action_enabled", false)
    var customAction: BrowserAction
        get() = BrowserAction.valueOf(prefs.getString("custom_action", null) ?: BrowserAction.RELOAD.name)
        set(value) = prefs.edit().putString("custom_action", value.name).apply()
    var clearDataSelection: Set<String>
        get() = prefs.getStringSet("clear_data_selection", null) ?: setOf(DataCleaner.CACHE)
        set(value) = prefs.edit().putStringSet("clear_data_selection", value).apply()
    var featureMode: FeatureMode
        get() = FeatureMode.valueOf(prefs.getString("feature_mode", FeatureMode.ENABLED.name)!!)
        set(value) = prefs.edit().putString("feature_mode", value.name).apply()
    var savedFeatureMode: FeatureMode
        get() = FeatureMode.valueOf(prefs.getString("saved_feature_mode", FeatureMode.ENABLED.name)!!)
        set(value) = prefs.edit().putString("saved_feature_mode", value.name).apply()

    /** The read-aloud engine, by ordinal under K_TTS_TYPE (as SpeechViewModel reads it). */
    var ttsType: TtsType
        get() = TtsType.entries[prefs.getInt("K_TTS_TYPE", 0)]
        set(value) {
            prefs.edit().putInt("K_TTS_TYPE", value.ordinal).apply()
            useGptTts = value == TtsType.GPT
        }

    /** The reading speed as its index in [speedPresets], in decimal. */
    var speedIndex: String
        get() = speedPresets.indexOf(speechRate()).coerceAtLeast(0).toString()
        set(value) = prefs.edit().putInt("K_TTS_SPEED", speedPresets[value.toInt()]).apply()

    private fun flag(key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getBoolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
    /** Whether the toolbar hides while the page scrolls down. */
    val hideBarOnScroll: Boolean get() = prefs.getBoolean("hide_bar_on_scroll", false)

    private fun readItems(key: String): List<TranslationItem> {
        val array = JSONArray(prefs.getString(key, "[]"))
        return List(array.length()) { i ->
            val item = array.getJSONObject(i)
            TranslationItem(
                item.getString("title"), item.optString("systemPrompt"), item.optString("userPrompt"),
                TranslationMode.valueOf(item.getString("mode")), item.optString("language"),
                gpt.ActionDisplay.valueOf(item.optString("display", gpt.ActionDisplay.Dialog.name)),
            )
        }
    }

    private fun writeItems(key: String, value: List<TranslationItem>) {
        val array = JSONArray()
        value.forEach {
            array.put(JSONObject().put("title", it.title).put("systemPrompt", it.systemPrompt).put("userPrompt", it.userPrompt)
                .put("mode", it.mode.name).put("language", it.language).put("display", it.display.name))
        }
        prefs.edit().putString(key, array.toString()).apply()
    }
}
