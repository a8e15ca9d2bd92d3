package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.browser.BrowserPageViewModel
import app.browser.SettingsScreen
import app.dictionary.SpeechViewModel
import app.util.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TtsServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoicePanelTest {
    private val server = TtsServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun aVoicePickedOnThePanelIsTheOneReadAloudUses() {
        val preferences = GlobalContext.get().get<AppPreferences>()
        preferences.ttsServerUrl = server.url
        val page = BrowserPageViewModel(preferences, "K_ETTS_VOICE")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SettingsScreen.screen(false, rememberComposableLambda(1, true, SettingsContent("example.com", mutableStateOf(page.storedValue()), page, 3)))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertEquals("Voice for example.com", nodes.firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text })
        nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "Spanish (Spain) Elvira" }.config[SemanticsActions.OnClick].action!!.invoke()

        val model = SpeechViewModel()
        model.speak("Hola.")
        val end = System.currentTimeMillis() + 20000
        while (server.voices.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(5)
        assertEquals(listOf("es-ES-ElviraNeural"), server.voices)
    }
}
