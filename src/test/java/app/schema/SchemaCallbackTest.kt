/*
 * Opens AppDatabase through Room on real files. It checks the created tables, the cascade from
 * articles to highlights, the schema version on reopening, and the refusal of a file whose tables
 * do not match. It also builds WorkManager's WorkDatabase in memory. The tables helper lists every
 * table name in sqlite_master.
 */
package app.schema

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.work.impl.WorkDatabase
import com.ixnora.home.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SchemaCallbackTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * generateSequence stops at the first null, which comes when the cursor runs out, and use
     * closes the cursor afterwards.
     */
    private fun tables(db: AppDatabase): Set<String> =
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet()
        }

    @Test
    fun appSchemaOpensValidatesAgainAndCascadesHighlights() {
        val file = context.getDatabasePath("app.db")
        val first = Room.databaseBuilder(context, AppDatabase::class.java, file.path).allowMainThreadQueries().build()
        // containsAll rather than equality, since sqlite_master also lists tables that are not the
        // app's own, such as room_master_table.
        assertTrue(tables(first).containsAll(listOf("bookmarks", "favicons", "highlights", "articles", "chat_gpt_query", "domain_configuration")))
        val sql = first.openHelper.writableDatabase
        // The first article in this file is expected to get id 1, which the highlight then
        // references.
        sql.execSQL("INSERT INTO articles (title, url, date, tags) VALUES (?, ?, ?, ?)", arrayOf("t", "https://a.test/", 1L, ""))
        sql.execSQL("INSERT INTO highlights (articleId, content) VALUES (?, ?)", arrayOf(1L, "quote"))
        // Deleting the article must also delete its highlight through a cascading foreign key,
        // leaving zero rows.
        sql.execSQL("DELETE FROM articles WHERE id = ?", arrayOf(1L))
        sql.query("SELECT COUNT(*) FROM highlights").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        first.close()
        // Opening the same file again checks the identity hash and finds the tables unchanged
        val again = Room.databaseBuilder(context, AppDatabase::class.java, file.path).allowMainThreadQueries().build()
        // Reopening must succeed without a migration and report schema version 6.
        assertEquals(6, again.openHelper.readableDatabase.version)
        again.close()
    }

    @Test
    fun rejectsAFileWhoseTablesDifferAndKeepsTheWorkSchema() {
        val file = context.getDatabasePath("other.db").apply { parentFile?.mkdirs() }
        // A bookmarks table with a single title column, created outside Room, so the schema Room
        // expects is not there.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE bookmarks (title TEXT)") }
        val error = assertThrows(IllegalStateException::class.java) {
            Room.databaseBuilder(context, AppDatabase::class.java, file.path).allowMainThreadQueries().build().openHelper.writableDatabase
        }
        // The error message must name the mismatched table together with its entity class.
        assertTrue(error.message!!.contains("bookmarks(com.ixnora.home.database.Bookmark)"))
        // WorkManager's own schema still builds, and its WorkSpec table starts empty.
        val work = Room.inMemoryDatabaseBuilder(context, WorkDatabase::class.java).allowMainThreadQueries().build()
        work.openHelper.writableDatabase.query("SELECT COUNT(*) FROM WorkSpec").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
