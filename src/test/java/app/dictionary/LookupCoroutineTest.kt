/*
 * Runs three look-up classes against one local DictionaryServer, reached through the
 * "app.server.lookup" property, with Japanese stored as the translate language. answers calls each
 * class in turn on a shared SearchViewModel and reads the state message right after each call.
 * This tests what each class writes on success, on a not-found reply and when no server is there.
 */
package app.dictionary

import android.content.Context
import androidx.core.content.edit
import app.translate.Language
import app.translate2.LookupService
import app.util.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.DictionaryServer

@RunWith(RobolectricTestRunner::class)
class LookupCoroutineTest {
    private val server = DictionaryServer()
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val viewModel = SearchViewModel(Settings(preferences), LookupService())

    @Before
    fun pointAtServer() {
        System.setProperty("app.server.lookup", server.url)
        // Stored as the language's ordinal, and the answers show it as the "[ja]" suffix.
        preferences.edit { putInt("sp_translate_language", Language.JA.ordinal) }
    }

    @After
    fun stop() {
        System.clearProperty("app.server.lookup")
        server.close()
    }

    // Runs the three look-ups in turn and reads the message each leaves
    private fun answers(query: String): List<String> = runBlocking {
        // Bound references let each class's invoke be called the same way, in list order.
        listOf(
            ApiLookupCoroutine(viewModel, query)::invoke,
            ApiFetchCoroutine(viewModel, query)::invoke,
            LookupCoroutine(viewModel, query)::invoke,
        ).map { it(); viewModel.state.value.message }
    }

    @Test
    fun eachLookupPutsTheServiceAnswerInTheState() {
        // The two lookup classes give the "lookup:" answer and the fetch class gives the "fetch:"
        // one.
        assertEquals(listOf("lookup: a b [ja]", "fetch: a b [ja]", "lookup: a b [ja]"), answers("a b"))
    }

    @Test
    fun noResultOrNoServerGivesTheFallbackMessage() {
        // All three classes fall back to the same message, hence three copies.
        val fallback = List(3) { "Something went wrong." }
        // A blank query is not found (404)
        assertEquals(fallback, answers(" "))
        // The server is gone
        server.close()
        // With the server closed every connection fails, and each class leaves the fallback
        // message instead of throwing.
        assertEquals(fallback, answers("word"))
    }
}
