/*
 * Stores a voice or provider choice from the TTS options dialog, chosen by kind, then puts the
 * choice in voiceState so the UI shows it. param must match the kind: an engine for 0, an article
 * snapshot for 1, and a TTS type otherwise, or the cast throws.
 */
package app.bookmarks

import androidx.compose.runtime.MutableState
import app.dictionary.TtsType
import app.translate2.TtsEngine2
import app.voices.ArticleSnapshot

class VoicePreferenceHandler(
    val owner: TtsOptionsDialog,
    val voiceState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as TtsEngine2

                // GPT voice option
                val config = owner.config
                val editor = config.prefs.edit()
                // The ordinal is stored, so reordering the enum entries changes which value a
                // saved number maps to.
                editor.putInt("K_GPT_VOICE_OPTION", param.ordinal)
                editor.apply()
                voiceState.value = param
            }
            1 -> {
                param as ArticleSnapshot

                // ETTS voice option
                owner.config.saveEttsVoice(param)
                voiceState.value = param
            }
            else -> {
                param as TtsType

                // TTS Provider selection
                val config = owner.config
                val editor = config.prefs.edit()
                editor.putInt("K_TTS_TYPE", param.ordinal)
                editor.apply()
                // useGptTts is true only for GPT, which keeps it in step with the stored type.
                config.useGptTts = param == TtsType.GPT
                voiceState.value = param
            }
        }
    }
}
