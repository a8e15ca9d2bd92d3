package app.bookmarks

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.dictionary.SpeechViewModel
import app.translate2.TtsEngine
import app.util.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The read-aloud options dialog; its handlers (VoicePreferenceHandler, TtsAction) save the choices
 * in config and act on the screen's read-aloud ([viewModel]) and the system engine ([ttsEngine]).
 */
class TtsOptionsDialog : DialogFragment(), KoinComponent {
    val config: AppPreferences by inject()

    val viewModel: SpeechViewModel by lazy { ViewModelProvider(requireActivity())[SpeechViewModel::class.java] }

    val ttsEngine: TtsEngine by inject()
}
