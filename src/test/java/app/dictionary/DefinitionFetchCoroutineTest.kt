/*
 * Runs DefinitionFetchCoroutine against a local DictionaryServer that is reached through the
 * "app.server.dictionary" system property, and checks the message it leaves in SearchViewModel's
 * state. The property is set before each test, and it is cleared and the server closed after each,
 * so no test leaves the address behind.
 */
package app.dictionary

import android.content.Context
import app.translate2.LookupService
import app.util.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.DictionaryServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DefinitionFetchCoroutineTest {
    private val server = DictionaryServer()
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val viewModel = SearchViewModel(Settings(preferences), LookupService())

    @Before
    fun pointAtServer() {
        System.setProperty("app.server.dictionary", server.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.server.dictionary")
        server.close()
    }

    @Test
    fun parsedPageOrNotTheStateGetsTheDictionaryLink() {
        runBlocking { DefinitionFetchCoroutine("sea", viewModel)() }
        // The message ends up as the dictionary search link built from the query.
        assertEquals("https://ja.dict.naver.com/#/search?query=sea", viewModel.state.value.message)
        // A page without "contents" skips the sections and still ends with the link
        runBlocking { DefinitionFetchCoroutine("", viewModel)() }
        // An empty query still gets the link, with nothing after "query=".
        assertEquals("https://ja.dict.naver.com/#/search?query=", viewModel.state.value.message)
    }

    @Test
    fun unreachableServerThrowsAndLeavesTheState() {
        // Closing the server first makes the connection fail, so the IOException escapes the call
        // and the message stays at its empty starting value.
        server.close()
        assertThrows(IOException::class.java) { runBlocking { DefinitionFetchCoroutine("sea", viewModel)() } }
        assertEquals("", viewModel.state.value.message)
    }
}
