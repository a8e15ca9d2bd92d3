/*
 * Tests the read-aloud UI built in Compose: the options dialog, TtsSettingsContent with its type,
 * voice and speed choices, and ReadingControls. Content is set on a plain ComponentActivity. The
 * helpers read the semantics tree directly: nodes flushes snapshot writes and idles the looper,
 * then walks every node so tests can find, click and inspect items by their text. Choices are
 * written to AppPreferences from Koin and read back through it.
 */
package app.bookmarks

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assets.AssetReader
import app.dictionary.ReadingState
import app.dictionary.SpeechViewModel
import app.dictionary.TtsType
import app.translate2.TtsEngine2
import app.util.AppPreferences
import app.voices.ArticleSnapshot
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TtsSettingsTest {
    private lateinit var prefs: AppPreferences
    /**
     * Built once per test instance, and each call to show replaces its content.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun setUp() {
        prefs = GlobalContext.get().get()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent(content = content)

    private fun nodes(): List<SemanticsNode> {
        // Pushes state writes made outside composition so that the following idle recomposes with
        // them.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The first child of the content view is the view that setContent added, and its own first
        // child is taken as the Compose root that holds the semantics owner.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Depth-first with each parent before its children, so list order follows the layout tree,
        // and the order checks later in the file rely on this.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    /**
     * A node without text gives an empty list, so it never matches any label.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * single() fails if the text is absent or appears on more than one node.
     */
    private fun node(text: String) = nodes().single { text in texts(it) }

    private fun has(text: String) = nodes().any { text in texts(it) }

    private fun click(node: SemanticsNode) {
        // Calls the click handler directly instead of dispatching a touch, and the !! fails the
        // test if the node has no handler.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun selected(text: String) = node(text).config.getOrNull(SemanticsProperties.Selected) == true

    /**
     * A node counts as enabled unless it carries the Disabled property.
     */
    private fun enabled(text: String) = SemanticsProperties.Disabled !in node(text).config

    @Test
    fun optionsDialogTogglesAutoPlayForTheScreensReadAloud() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = TtsOptionsDialog()
        host.supportFragmentManager.beginTransaction().add(dialog, "tts").commitNow()
        val before = prefs.autoPlay
        // Toggles through the dialog's action, after which both the stored preference and the view
        // model state must have flipped.
        TtsAction(dialog, 3)()
        assertEquals(!before, prefs.autoPlay)
        assertEquals(!before, dialog.viewModel.autoPlayState.value)
        // The first of three sentences reads "1/3"
        dialog.viewModel.statusState.value = ReadingState.PLAYING
        // Sentence 1 of 3 should show as "1/3" once the looper lets the dialog recompose.
        dialog.viewModel.progressState.value = app.dictionary.ProgressState(1, 3, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Merged semantics are read here so that text inside merged children is found on their
        // parent.
        assertTrue(((dialog.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { "1/3" in texts(it) })
    }

    @Test
    fun chosenTypeGptVoiceAndEttsVoiceAreSaved() {
        val dialog = TtsOptionsDialog()
        // Held as Any? so that one handler type can write the type, the GPT voice and the ETTS
        // voice into separate states, and the content casts them back.
        val type = mutableStateOf<Any?>(TtsType.SYSTEM)
        val gptVoice = mutableStateOf<Any?>(TtsEngine2.ALLOY)
        val voice = mutableStateOf<Any?>(prefs.voice())
        // The voice list comes from the bundled JSON asset read through AssetReader.
        val voices = Json.decodeFromString(ListSerializer(ArticleSnapshot.serializer()), AssetReader.read("eVoiceList.json"))
        show {
            TtsSettingsContent(ReadingState.IDLE, type.value as TtsType, Locale.US, gptVoice.value as TtsEngine2, voice.value as ArticleSnapshot, voices, 100, {},
                VoicePreferenceHandler(dialog, gptVoice, 0), VoicePreferenceHandler(dialog, voice, 1), {}, VoicePreferenceHandler(dialog, type, 2), {})
        }
        // The system type offers its language.
        assertTrue(has("English (United States)"))
        click(node("GPT"))
        // The type is stored as its ordinal under "K_TTS_TYPE", and the default of -1 makes a
        // missing write fail the check.
        assertEquals(TtsType.GPT.ordinal, prefs.prefs.getInt("K_TTS_TYPE", -1))
        assertTrue(prefs.useGptTts)
        click(node("NOVA"))
        assertEquals(TtsEngine2.NOVA, prefs.gptVoice())
        click(node("Online"))
        assertFalse(prefs.useGptTts)
        // A fresh SpeechViewModel reads the saved type, which shows that the choice persists
        // beyond this screen.
        assertEquals(TtsType.ETTS, SpeechViewModel().engineType)
        // The chosen voice comes first and once; the others follow.
        assertTrue(selected("English (United States) Aria"))
        val labels = nodes().flatMap { texts(it) }
        // The slice from the chosen voice to "More voices" gives the order of the voice row alone.
        assertEquals(listOf("English (United States) Aria", "English (United Kingdom) Ryan", "Spanish (Spain) Elvira", "Portuguese (Brazil) Francisca", "More voices"),
            labels.subList(labels.indexOf("English (United States) Aria"), labels.indexOf("More voices") + 1))
        click(node("English (United Kingdom) Ryan"))
        assertEquals("en-GB-RyanNeural", prefs.voice().id)
        assertTrue(selected("English (United Kingdom) Ryan"))
        // The voice picker hands its voice on the same way.
        VoiceSelectAction(VoicePreferenceHandler(dialog, voice, 1), voices[2], 0)()
        assertEquals("es-ES-ElviraNeural", prefs.voice().id)
    }

    @Test
    fun typeIsLockedWhileReadingAndSpeedPresetsSelectExactly() {
        // Speed is held in state so that changing it later recomposes the presets.
        val speed = mutableStateOf(125)
        val chosen = mutableListOf<Int>()
        val voice = prefs.voice()
        show {
            TtsSettingsContent(ReadingState.PLAYING, TtsType.ETTS, Locale.US, TtsEngine2.ALLOY, voice, listOf(voice), speed.value, { chosen += it },
                {}, {}, {}, {}, {})
        }
        assertTrue(enabled("Online"))
        // While playing, only the current type stays enabled.
        assertFalse(enabled("GPT"))
        assertFalse(enabled("System"))
        // A phone shows all six presets, the high ones in a second row; only the exact speed is selected.
        val presets = listOf("75%", "100%", "125%", "150%", "175%", "200%")
        // A later preset lies lower on screen than the first one, so the row has wrapped.
        assertTrue(node("150%").boundsInRoot.top > node("75%").boundsInRoot.top)
        // Only the preset equal to the speed of 125 is selected.
        assertEquals(listOf(false, false, true, false, false, false), presets.map { selected(it) })
        click(node("200%"))
        // A click only calls the callback: the speed stays 125 because the test does not feed the
        // choice back.
        assertEquals(listOf(200), chosen)
        speed.value = 110
        // 110 matches no preset, so none is selected, not even the nearest.
        assertTrue(presets.none { selected(it) })
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletShowsEachSpeedPresetOnce() {
        val voice = prefs.voice()
        show { TtsSettingsContent(ReadingState.IDLE, TtsType.SYSTEM, Locale.US, TtsEngine2.ALLOY, voice, listOf(voice), 100, {}, {}, {}, {}, {}, {}) }
        // All six presets share one row, each shown once.
        assertEquals(setOf(node("75%").boundsInRoot.top), listOf("100%", "125%", "150%", "175%", "200%").map { node(it).boundsInRoot.top }.toSet())
    }

    @Test
    fun readingControlsFollowStateAndType() {
        val calls = mutableListOf<String>()
        val state = mutableStateOf(ReadingState.PLAYING)
        val type = mutableStateOf(TtsType.GPT)
        show {
            ReadingControls(state.value, true, type.value, "2/5", { calls += "next" }, { calls += "pause" }, { calls += "finish" }, { calls += "prev" },
                { calls += "settings" }, { calls += "menu" }, { calls += "restart" })
        }
        // Clicks every clickable node in tree order and returns the callbacks that ran, which
        // shows both which buttons exist and their order.
        fun clickAll(): List<String> {
            calls.clear()
            nodes().filter { SemanticsActions.OnClick in it.config }.forEach { click(it) }
            return calls.toList()
        }
        assertEquals(listOf("restart", "prev", "finish", "next", "pause", "menu"), clickAll())
        // The system type has no play/pause button but the system settings one, also while idle.
        type.value = TtsType.SYSTEM
        // Compared with GPT, "finish" is gone and "settings" appears just before "menu".
        assertEquals(listOf("restart", "prev", "next", "pause", "settings", "menu"), clickAll())
        state.value = ReadingState.IDLE
        // Idle leaves only settings, prev and menu, in that order.
        assertEquals(listOf("settings", "prev", "menu"), clickAll())
    }
}
