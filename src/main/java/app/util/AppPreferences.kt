package app.util

import android.content.Context
import android.content.SharedPreferences
import app.files.LinkItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's settings, kept in SharedPreferences. Lists are stored as JSON arrays of
 * {"title", "mode"} objects, modes by name.
 */
class AppPreferences(private val preferences: SharedPreferences) {

    /** The settings in the app's default preferences file. */
    constructor(context: Context) : this(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    /** Dialogs show in the middle of the screen instead of at the bottom. */
    fun centerDialogs(): Boolean = preferences.getBoolean("center_dialogs", false)

    /** The saved files, in the order they were saved. */
    fun savedFiles(): List<LinkItem> =
        preferences.getString("saved_files", null)?.let { Json.decodeFromString(ListSerializer(LinkItem.serializer()), it) } ?: emptyList()

    fun saveFiles(files: List<LinkItem>) {
        preferences.edit().putString("saved_files", Json.encodeToString(ListSerializer(LinkItem.serializer()), files)).apply()
    }

    var selectedText: String
        get() = preferences.getString("selectedText", "")!!
        set(value) = preferences.edit().putString("selectedText", value).apply()

    /** The configured items of the text-selection menu, in menu order. */
    var items: List<TranslationItem>
        get() = readItems("items")
        set(value) = writeItems("items", value)

    /** The mode of configured items whose own mode is Default. */
    var mode: TranslationMode
        get() = TranslationMode.valueOf(preferences.getString("mode", TranslationMode.Default.name)!!)
        set(value) = preferences.edit().putString("mode", value.name).apply()

    /** The translation tools listed at the end of the text-selection menu. */
    var translations: List<TranslationItem>
        get() = readItems("translations")
        set(value) = writeItems("translations", value)

    /** The configured menu items as stored now. */
    fun menuItems(): List<TranslationItem> = items

    private fun readItems(key: String): List<TranslationItem> {
        val array = JSONArray(preferences.getString(key, "[]"))
        return List(array.length()) { i ->
            val item = array.getJSONObject(i)
            TranslationItem(item.getString("title"), TranslationMode.valueOf(item.getString("mode")))
        }
    }

    private fun writeItems(key: String, value: List<TranslationItem>) {
        val array = JSONArray()
        value.forEach { array.put(JSONObject().put("title", it.title).put("mode", it.mode.name)) }
        preferences.edit().putString(key, array.toString()).apply()
    }
}
