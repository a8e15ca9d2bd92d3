/*
 * Drives the page chat panel of BrowserActivity against a local ChatServer whose answer lists the
 * message count, the roles and the last message. ComposeScreen's helpers type, click and read
 * texts in the activity's Compose UI, and awaitUntil polls until a condition holds. Each test
 * supplies the page text by firing the web view's captured JavaScript callback by hand. The first
 * test also checks that every answered question is stored in the GPT query history with its own
 * answer. The second opens the chat from the browser menu and restarts it from the tab panel.
 */
package app.web

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.activity.ComposeScreen.awaitUntil
import com.ixnora.home.activity.ComposeScreen.click
import com.ixnora.home.activity.ComposeScreen.texts
import com.ixnora.home.activity.ComposeScreen.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChatPanelTest {
    private val server = ChatServer()

    @Before
    fun pointAtServer() {
        // The chat client reads this property, so requests reach the local server.
        System.setProperty("app.server.chat", server.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.server.chat")
        server.close()
    }

    @Test
    fun aChatAboutThePageIsAnswered() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        browser.openUrl("https://cats.test/")
        browser.showGptDialog(message = "What is it?")
        // The page hands over its text
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Cats sleep.\"")
        awaitUntil { texts(browser).any { it.startsWith("2 messages (system, user)") && it.endsWith("Last: What is it?") } }
        // The panel shows the question prefixed with "> ".
        assertTrue("> What is it?" in texts(browser))
        type(browser, -1, "Why?")
        click(browser, "Send")
        awaitUntil { texts(browser).any { it.startsWith("4 messages (system, user, assistant, user)") } }
        // Each question answered joins the GPT query history
        val database = org.koin.core.context.GlobalContext.get().get<com.ixnora.home.database.AppDatabase>()
        // The expected order puts the later question first; each row keeps the page URL it was
        // asked on.
        awaitUntil { database.chatGptQueryDao.getAll().map { it.url to it.selectedText } == listOf("https://cats.test/" to "Why?", "https://cats.test/" to "What is it?") }
        // each with the question it answers, also when the next is sent before the answer
        browser.webView.sendChat("First?")
        browser.webView.sendChat("Second?")
        awaitUntil { database.chatGptQueryDao.getAll().size == 4 }
        // Each stored result ends with "Last: " and its own question, so no answer was saved
        // against the wrong question.
        assertTrue(database.chatGptQueryDao.getAll().all { it.result.endsWith("Last: " + it.selectedText) })
    }

    @Test
    fun theBrowserMenuAndTheTabPanelStartAChat() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        browser.showBrowserMenu()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 4, 4)
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Dogs bark.\"")
        // A blank message is not sent
        type(browser, -1, "  ")
        // Only "Why?" reaches the server: the answer below counts two messages, not four.
        click(browser, "Send")
        type(browser, -1, "Why?")
        click(browser, "Send")
        awaitUntil { texts(browser).any { it.startsWith("2 messages (system, user)") && it.endsWith("Last: Why?") } }
        // The tab panel's new GPT chat closes the panel and starts the chat anew
        browser.openTabSwitcher()
        click(browser, "New GPT chat")
        // The tab panel is hidden once the entry is clicked.
        assertEquals(View.GONE, browser.overviewDialogController.visibility)
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Dogs bark.\"")
        // The earlier question disappears because the new chat starts without the old messages.
        awaitUntil { "> Why?" !in texts(browser) }
    }
}
