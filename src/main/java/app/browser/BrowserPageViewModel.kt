package app.browser

import android.content.SharedPreferences
import app.assets.AssetReader
import app.state.PanelState
import app.util.AppPreferences
import app.voices.ArticleSnapshot
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The read-aloud voice of the shown page, kept in the preferences under [pageKey] (the ETTS voice
 * that read-aloud speaks with); the voices offered are eVoiceList.json's; [onSaved] is told each
 * voice saved.
 */
class BrowserPageViewModel(val settings: AppPreferences, @JvmField val pageKey: Any, val onSaved: (ArticleSnapshot) -> Unit = {}) {
    fun getPreferences(): SharedPreferences = settings.prefs

    /** The voices and the chosen one: the saved voice, else read-aloud's default. */
    fun storedValue(): PanelState {
        val voices = Json.decodeFromString(ListSerializer(ArticleSnapshot.serializer()), AssetReader.read("eVoiceList.json"))
        val saved = getPreferences().getString(pageKey as String, null)?.let { Json.decodeFromString(ArticleSnapshot.serializer(), it) }
        return PanelState(voices, saved ?: settings.voice())
    }

    fun save(voice: ArticleSnapshot) {
        getPreferences().edit().putString(pageKey as String, Json.encodeToString(ArticleSnapshot.serializer(), voice)).apply()
        onSaved(voice)
    }

    /** Forgets the saved voice: read-aloud goes back to its default one. */
    fun clear() {
        getPreferences().edit().remove(pageKey as String).apply()
    }
}
