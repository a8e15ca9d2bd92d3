/*
 * Shows a VoiceFragment over a BrowserActivity while the TTS server URL points at a local
 * TtsServer, picks a voice by its test tag, and checks the selection callback. It also checks that
 * a later SpeechViewModel.speak request asks the server for that same voice. The voice list is
 * read from the fragment's Compose semantics tree with merging on, so text and click actions of
 * child nodes show up on their merged parents. The server is closed after each test.
 */
package app.ui2

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bookmarks.VoiceFragment
import app.dictionary.SpeechViewModel
import app.util.AppPreferences
import app.voices.ArticleSnapshot
import com.ixnora.home.activity.BrowserActivity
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
        // The URL is set before the activity and the fragment are built.
        GlobalContext.get().get<AppPreferences>().ttsServerUrl = server.url
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val picked = mutableListOf<ArticleSnapshot>()
        val fragment = VoiceFragment("https://example.com/page", SelectionCallback { picked += it })
        fragment.show(browser.supportFragmentManager, "voice")
        // Advances the main looper by 100 ms so posted and delayed work for the panel has run
        // before its tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val nodes = (fragment.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // The first node with text is the heading, which names the page's host.
        assertEquals("Voice for example.com", nodes.firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text })
        nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "Spanish (Spain) Elvira" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The callback receives ArticleSnapshot values; their id is the voice name that the server
        // later sees.
        assertEquals(listOf("es-ES-ElviraNeural"), picked.map { it.id })

        SpeechViewModel().speak("Hola.")
        // speak's request reaches the server off the test thread, so the test polls the server's
        // recorded voices for up to 20 s.
        val end = System.currentTimeMillis() + 20000
        while (server.voices.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(5)
        assertEquals(listOf("es-ES-ElviraNeural"), server.voices)
    }
}
