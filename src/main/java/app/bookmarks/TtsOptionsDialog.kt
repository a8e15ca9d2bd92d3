/*
 * Shows the read-aloud options as a Compose dialog. Controls collects the reading status, current
 * text and progress from the activity-wide SpeechViewModel. It keeps its own remembered copies of
 * the saved choices, read from config once when first composed. Playback buttons reach the view
 * model through dispatch or playOrStop. Settings changes go to the handler objects, to config
 * directly, or to the voice picker.
 */
package app.bookmarks

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.assets.AssetReader
import app.dictionary.ReadingState
import app.dictionary.SpeechViewModel
import app.dictionary.TtsType
import app.reorder.StateUpdateLambda
import app.translate2.TtsEngine
import app.translate2.TtsEngine2
import app.ui.ScreenContent
import app.ui.compose.CallbackDispatcher
import app.util.AppPreferences
import app.voices.ArticleSnapshot
import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The read-aloud options dialog; its handlers (VoicePreferenceHandler, TtsAction) save the choices
 * in config and act on the screen's read-aloud ([viewModel]) and the system engine ([ttsEngine]).
 * It shows the pause/resume icon (ScreenContent 17), the text read now, the settings
 * (TtsSettingsContent) and the reading controls (ReadingControls).
 */
class TtsOptionsDialog : DialogFragment(), KoinComponent {
    val config: AppPreferences by inject()

    /**
     * Scoped to the activity, so the dialog drives the same reader as the activity. It is lazy
     * because requireActivity throws before the fragment is attached.
     */
    val viewModel: SpeechViewModel by lazy { ViewModelProvider(requireActivity())[SpeechViewModel::class.java] }

    val ttsEngine: TtsEngine by inject()

    /**
     * Parsed from the asset on first use and then kept for the dialog's lifetime.
     */
    private val voices by lazy { Json.decodeFromString(ListSerializer(ArticleSnapshot.serializer()), AssetReader.read("eVoiceList.json")) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { Controls() } } }

    // The reader's callbacks: pause or resume (CallbackDispatcher 10), the next sentence (13), the
    // sentence again (14)
    private fun dispatch(kind: Int): () -> Unit = { CallbackDispatcher(0, viewModel, SpeechViewModel::class.java, "", "", 0, kind)() }

    /** Reads the page aloud while idle, and stops reading otherwise. */
    private fun playOrStop() {
        // Starting needs a BrowserActivity host; with any other host the call does nothing.
        if (viewModel.isSpeaking) viewModel.reset() else (activity as? BrowserActivity)?.readAloud()
    }

    @Composable
    private fun Controls() {
        // Each new value from these flows recomposes Controls.
        val state by viewModel.statusState.collectAsState()
        val text by viewModel.currentText.collectAsState()
        val progress by viewModel.progressState.collectAsState()
        // Held as Any? so the same states can be passed to VoicePreferenceHandler. The casts below
        // expect a TtsType, a TtsEngine2 and an ArticleSnapshot. Unlike locale, these states do
        // not pick up later changes to config.
        val type = remember { mutableStateOf<Any?>(config.ttsType) }
        val gptVoice = remember { mutableStateOf<Any?>(config.gptVoice()) }
        val voice = remember { mutableStateOf<Any?>(config.voice()) }
        val speed = remember { mutableStateOf(config.speechRate()) }
        val menu = remember { mutableStateOf(false) }
        // The system voice's language as saved (TtsAction 1's list saves it while the panel shows)
        val locale = remember { mutableStateOf(config.ttsLocale()) }
        DisposableEffect(config) {
            // Any preference change, whatever its key, rereads the saved locale.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> locale.value = config.ttsLocale() }
            config.prefs.registerOnSharedPreferenceChangeListener(listener)
            // Unregistering when Controls leaves the composition stops changes from reaching a
            // discarded state.
            onDispose { config.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
        // A voice picked from the whole list (VoiceFragment) is saved like one picked here
        LaunchedEffect(voice.value) { config.saveEttsVoice(voice.value as ArticleSnapshot) }
        // Voices are offered by language alone. With a selected locale of en-US, voices in both
        // en-GB and en-US pass the filter below.
        val selected = voice.value as ArticleSnapshot
        Column {
            Row {
                // Pause and resume are there while something is read
                if (state != ReadingState.IDLE) IconButton(onClick = dispatch(10)) { ScreenContent(17, state).invoke(currentComposer, 0) }
                Text(text)
            }
            // The speed callback saves the picked rate's position in speedPresets as text. Picking
            // the third preset saves "2", and a rate missing from the list saves "-1". The voice
            // picker is handed the voice state itself.
            TtsSettingsContent(state, type.value as TtsType, locale.value, gptVoice.value as TtsEngine2, selected,
                voices.filter { it.locale.substringBefore('-') == selected.locale.substringBefore('-') }, speed.value,
                { config.speedIndex = config.speedPresets.indexOf(it).toString(); speed.value = it },
                VoicePreferenceHandler(this@TtsOptionsDialog, gptVoice, 0), VoicePreferenceHandler(this@TtsOptionsDialog, voice, 1),
                TtsAction(this@TtsOptionsDialog, 1), VoicePreferenceHandler(this@TtsOptionsDialog, type, 2),
                { VoiceFragment(StateUpdateLambda(voice, 11)).show(childFragmentManager, "voices") })
            // The second argument tells ReadingControls whether a length is known, and the label
            // reads position over duration, such as 12/40. The callbacks are positional, in this
            // order: next sentence, stop, pause or resume, play or stop, TtsAction 2, open the
            // menu, sentence again.
            ReadingControls(state, progress.duration > 0, type.value as TtsType, "${progress.position}/${progress.duration}",
                dispatch(13), viewModel::reset, dispatch(10), ::playOrStop, TtsAction(this@TtsOptionsDialog, 2), { menu.value = true }, dispatch(14))
            DropdownMenu(menu.value, { menu.value = false }) {
                DropdownMenuItem(TtsAction(this@TtsOptionsDialog, 3)) {
                    // The checkbox has no handler of its own, so only the menu item's TtsAction 3
                    // reacts to taps.
                    Checkbox(viewModel.autoPlayState.collectAsState().value, null)
                    Text(stringResource(R.string.setting_auto_play))
                }
            }
        }
    }
}
