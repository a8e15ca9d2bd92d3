package app.util

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.data.TabKind

/**
 * The browsing history: the visited pages, in the history table of the app's database [db]
 * (com.ixnora.home.database.AppDatabase), so they outlast the screen.
 */
class HistoryDao(val db: RoomDatabase) {
    // The table comes with the first use of the DAO: the database's schema (SchemaCallback) stays as it was.
    private val database by lazy {
        db.openHelper.writableDatabase.apply {
            execSQL("CREATE TABLE IF NOT EXISTS `history` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `time` INTEGER NOT NULL, `kind` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        }
    }

    fun insert(entry: TabEntry) {
        val values = ContentValues()
        values.put("title", entry.title)
        values.put("url", entry.url)
        values.put("time", entry.time)
        values.put("kind", entry.kind.name)
        database.insert("history", SQLiteDatabase.CONFLICT_ABORT, values)
    }

    /** The stored entries, the latest visit first. */
    fun all(): List<TabEntry> =
        database.query("SELECT title, url, time, kind FROM history ORDER BY time DESC, id DESC").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(TabEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), TabKind.valueOf(cursor.getString(3))))
                }
            }
        }

    /** Empties the history. */
    fun deleteAll() {
        database.delete("history", null, null)
    }
}
