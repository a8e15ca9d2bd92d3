package app.bookmarks

import androidx.fragment.app.DialogFragment
import app.util.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The read-aloud options dialog; its handlers (VoicePreferenceHandler) save the choices in config.
 */
class TtsOptionsDialog : DialogFragment(), KoinComponent {
    val config: AppPreferences by inject()
}
