/*
 * Tests the stored GPT query list. It seeds the Room database the screen reads, then checks the
 * order, one-row-at-a-time expansion, volume-key handling, opening a query's URL in the browser,
 * and HTML export and import. Export and import go through Robolectric's activity-result and
 * content-resolver shadows, with in-memory streams standing in for the chosen files.
 */
package com.ixnora.home.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.Room
import app.dictionary.GptQueryViewModel
import app.lambdas.HtmlExporter
import com.ixnora.home.activity.ComposeScreen.awaitUntil
import com.ixnora.home.activity.ComposeScreen.labels
import com.ixnora.home.activity.ComposeScreen.nodes
import com.ixnora.home.activity.ComposeScreen.texts
import com.ixnora.home.database.AppDatabase
import com.ixnora.home.database.ChatGptQuery
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GptQueryListActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The first argument orders the list: second, at 2_000, is shown above first, at 1_000.
     */
    private val first = ChatGptQuery(1_000L, "https://a.test/one", "gpt-4o", "What is one?", "One is a number.")
    /**
     * The angle brackets in this answer go through HtmlExporter's write and read in the import
     * test.
     */
    private val second = ChatGptQuery(2_000L, "https://b.test/two", "gpt-4o-mini", "What is two?", "Two <follows> one.")

    /**
     * Uses the view model's database name, so rows written here are the ones the activity reads.
     * Main-thread queries keep the seeding synchronous.
     */
    private fun database() = Room.databaseBuilder(context, AppDatabase::class.java, GptQueryViewModel.DATABASE_NAME).allowMainThreadQueries().build()

    private fun start(vararg stored: ChatGptQuery): GptQueryListActivity {
        // The database is closed before the activity opens its own connection.
        database().apply { stored.forEach { chatGptQueryDao.insert(it) } }.close()
        return Robolectric.buildActivity(GptQueryListActivity::class.java).setup().get()
    }

    private fun click(activity: Activity, label: String) {
        // Clicks the node whose labels include the text, and fails if that matches no node or
        // several.
        nodes(activity).single { label in labels(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { true }
    }

    @Test
    fun listsStoredQueriesNewestFirstAndExpandsTheTappedOne() {
        val activity = start(first, second)
        awaitUntil { "What is one?" in texts(activity) }
        assertTrue("GPT queries" in texts(activity))
        // Only questions and URLs are kept, in screen order: newest first, each question above its
        // URL.
        assertEquals(
            listOf("What is two?", "https://b.test/two", "What is one?", "https://a.test/one"),
            texts(activity).filter { it.startsWith("What") || it.startsWith("https") },
        )
        // Answers stay hidden until their row is expanded.
        assertFalse("One is a number." in texts(activity))
        click(activity, "What is one?")
        awaitUntil { "One is a number." in texts(activity) }
        // Only one row is expanded at a time, and another tap on it collapses it
        click(activity, "What is two?")
        awaitUntil { "Two <follows> one." in texts(activity) && "One is a number." !in texts(activity) }
        click(activity, "What is two?")
        awaitUntil { "Two <follows> one." !in texts(activity) }
        click(activity, "Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun volumeKeysAreTakenAndTheirCodeClearedAfter50Ms() {
        val activity = start()
        // A volume key is taken and its code is published in keyCodeState.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertEquals(KeyEvent.KEYCODE_VOLUME_UP, activity.keyCodeState.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // After 50 ms of looper time the state is reset to 999.
        assertEquals(999, activity.keyCodeState.value)
        // Other keys are not taken and leave the state unchanged.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        assertEquals(999, activity.keyCodeState.value)
    }

    @Test
    fun tappingAQueryUrlOpensItInTheBrowser() {
        val activity = start(first)
        awaitUntil { "https://a.test/one" in texts(activity) }
        click(activity, "https://a.test/one")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // The URL goes to BrowserActivity as an ACTION_SEND with the URL in EXTRA_TEXT.
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("https://a.test/one", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun exportWritesTheQueriesAsHtmlAndImportAddsAFilesQueries() {
        val activity = start(first)
        awaitUntil { "What is one?" in texts(activity) }
        // Expanding "What is one?" here lets the later check confirm the expansion survives an
        // import.
        click(activity, "What is one?")

        click(activity, "Export to HTML")
        val export = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.action)
        // The document picker is asked to create a file with this suggested name.
        assertEquals("gpt_queries.html", export.getStringExtra(Intent.EXTRA_TITLE))
        val exportUri = Uri.parse("content://test/gpt_queries.html")
        val written = ByteArrayOutputStream()
        // Writes to exportUri land in this buffer.
        shadowOf(context.contentResolver).registerOutputStream(exportUri, written)
        shadowOf(activity).receiveResult(export, Activity.RESULT_OK, Intent().setData(exportUri))
        awaitUntil { written.size() > 0 }
        // Reading the written HTML back gives exactly the stored query.
        assertEquals(listOf(first), HtmlExporter.read(ByteArrayInputStream(written.toByteArray())))

        // A cancelled pick imports nothing; a picked file's queries are added to the stored ones
        click(activity, "Import from a file")
        val cancelled = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, cancelled.action)
        // A cancelled pick returns no data, and nothing should be imported.
        shadowOf(activity).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        click(activity, "Import from a file")
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val importUri = Uri.parse("content://test/picked.html")
        // The picked file is made by the same exporter, so the import reads a file in the format
        // export writes.
        val file = ByteArrayOutputStream().also { HtmlExporter.write(listOf(second), it) }
        shadowOf(context.contentResolver).registerInputStream(importUri, ByteArrayInputStream(file.toByteArray()))
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(importUri))
        awaitUntil { "What is two?" in texts(activity) }
        // The expanded query stays expanded
        assertTrue("One is a number." in texts(activity) && "Two <follows> one." !in texts(activity))
        // Reads the rows back through a fresh connection, closed after the read.
        val stored = database().let { db -> db.chatGptQueryDao.getAll().also { db.close() } }
        // Ids come from the database, so they are zeroed before comparing. The imported query sits
        // first, as the newer one.
        assertEquals(listOf(second, first), stored.map { it.copy(id = 0) })
    }
}
