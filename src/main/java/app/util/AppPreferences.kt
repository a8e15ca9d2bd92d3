package app.util

import android.content.Context
import android.content.SharedPreferences
import app.assets.AssetReader
import app.files.LinkItem
import app.translate2.TtsEngine2
import app.voices.ArticleSnapshot
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.action.ActionType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The app's settings, kept in SharedPreferences. Lists are stored as JSON arrays of
 * {"title", "systemPrompt", "userPrompt", "mode", "language", "display"} objects, enums by name.
 */
class AppPreferences(val prefs: SharedPreferences) {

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

    /** The configured menu items as stored now. */
    fun menuItems(): List<TranslationItem> = items

    /** Read-aloud starts playing on its own. */
    val autoPlay: Boolean get() = prefs.getBoolean("K_AUTO_PLAY", false)

    /** Read-aloud output accumulates the spoken sentences instead of showing the current one. */
    val outputAppend: Boolean get() = prefs.getBoolean("K_OUTPUT_APPEND", false)

    /** Read aloud with GPT speech (kept in step with the saved TTS type). */
    var useGptTts: Boolean
        get() = prefs.getBoolean("K_USE_GPT_TTS", false)
        set(value) = prefs.edit().putBoolean("K_USE_GPT_TTS", value).apply()

    /** The user's GPT API key. */
    val gptKey: String get() = prefs.getString("K_GPT_KEY", "")!!

    /** Base URL of the TTS server (ETTS voices and GPT speech). */
    val ttsServerUrl: String get() = prefs.getString("K_TTS_SERVER_URL", "http://127.0.0.1:8765")!!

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
