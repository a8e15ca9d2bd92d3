package app.voices

import kotlinx.serialization.Serializable

/**
 * One ETTS voice of eVoiceList.json: its id (sent to the TTS server), language tag and name.
 */
@Serializable
data class ArticleSnapshot(val id: String, val locale: String, val name: String) {
    fun languageTag(): String = locale

    fun voiceName(): String = name
}
