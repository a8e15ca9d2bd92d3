/*
 * Runs a prepared Room query on the bookmarks table as a Callable, so a caller can run it on
 * another thread. Each row is read into a Bookmark without a child count. The query is released
 * whether the reading succeeds or throws.
 */
package app.data

import androidx.room.RoomSQLiteQuery
import app.util.Bookmark
import java.util.concurrent.Callable

/** Runs [query] on the bookmarks of [dao] and reads each row as a Bookmark, then releases the query. */
class BookmarkQuery(val dao: BookmarkDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<Bookmark>> {
    override fun call(): List<Bookmark> {
        try {
            dao.db.query(query).use { c ->
                val rows = ArrayList<Bookmark>(c.count)
                while (c.moveToNext()) {
                    rows.add(
                        Bookmark(
                            c.getLong(c.getColumnIndexOrThrow("id")),
                            c.getLong(c.getColumnIndexOrThrow("parent")),
                            c.getInt(c.getColumnIndexOrThrow("order")),
                            c.getString(c.getColumnIndexOrThrow("title")),
                            c.getString(c.getColumnIndexOrThrow("url")),
                            c.getInt(c.getColumnIndexOrThrow("isDirectory")) != 0
                        )
                    )
                }
                return rows
            }
        } finally {
            // Runs after the cursor has closed, including when getColumnIndexOrThrow throws for a
            // missing column.
            query.release()
        }
    }
}
