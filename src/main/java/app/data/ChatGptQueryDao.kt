/*
 * Maps rows of the chat_gpt_query table to ChatGptQuery objects and back. Reading finds each
 * column's index once, then turns every cursor row into one object. Writing fills ContentValues
 * with every column except id.
 */
package app.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.ixnora.home.database.ChatGptQuery

/** Reads and writes the chat_gpt_query table of [db]. */
class ChatGptQueryDao(val db: RoomDatabase) {
    /** Every stored query, newest first. */
    fun getAll(): List<ChatGptQuery> =
        db.query("SELECT * FROM chat_gpt_query ORDER BY date DESC, id DESC", null).use { cursor ->
            val date = cursor.getColumnIndexOrThrow("date")
            // Indexes are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            val url = cursor.getColumnIndexOrThrow("url")
            val model = cursor.getColumnIndexOrThrow("model")
            val selectedText = cursor.getColumnIndexOrThrow("selectedText")
            val result = cursor.getColumnIndexOrThrow("result")
            val id = cursor.getColumnIndexOrThrow("id")
            buildList {
                while (cursor.moveToNext()) {
                    // Arguments follow the constructor order date, url, model, selectedText,
                    // result, id. An empty table gives an empty list.
                    add(ChatGptQuery(cursor.getLong(date), cursor.getString(url), cursor.getString(model),
                        cursor.getString(selectedText), cursor.getString(result), cursor.getLong(id)))
                }
            }
        }

    /** Adds [query] under a new id and returns that id. */
    fun insert(query: ChatGptQuery): Long {
        val values = ContentValues()
        values.put("date", query.date)
        values.put("url", query.url)
        values.put("model", query.model)
        values.put("selectedText", query.selectedText)
        values.put("result", query.result)
        // id is left out so SQLite assigns it. CONFLICT_ABORT makes a constraint violation fail
        // this insert rather than replace a row.
        return db.openHelper.writableDatabase.insert("chat_gpt_query", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
