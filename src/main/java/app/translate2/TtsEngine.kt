package app.translate2

import android.content.Context
import android.speech.tts.TextToSpeech
import app.util.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The system TextToSpeech used for reading aloud. Utterance ids are numbers counted by nextIndex,
 * textByIndex keeps the text of each, and stopped tells the speaking loop to queue no more.
 */
class TtsEngine(context: Context) : KoinComponent {
    val tts = TextToSpeech(context) {}

    var stopped = false

    var nextIndex = 0

    val textByIndex: MutableMap<Int, String> = HashMap()

    val settingsLazy: Lazy<AppPreferences> = inject()
}
