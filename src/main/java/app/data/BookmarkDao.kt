package app.data

import androidx.room.RoomDatabase
import app.util.Bookmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads and writes the bookmarks table of [db]. */
class BookmarkDao(val db: RoomDatabase) {
    /** Adds [bookmark] under a new id and returns that id. */
    fun insert(bookmark: Bookmark): Long {
        val statement = db.compileStatement("INSERT INTO `bookmarks` (`title`, `url`, `isDirectory`, `parent`, `order`) VALUES (?, ?, ?, ?, ?)")
        statement.bindString(1, bookmark.title)
        statement.bindString(2, bookmark.url)
        statement.bindLong(3, if (bookmark.isDirectory) 1 else 0)
        statement.bindLong(4, bookmark.parentId)
        statement.bindLong(5, bookmark.order.toLong())
        return statement.executeInsert()
    }

    /** The bookmarks and folders in the folder [parent] (0 is the top), in their saved order, each with its child count. */
    fun children(parent: Long): List<Bookmark> = read(
        "SELECT b.*, (SELECT COUNT(*) FROM `bookmarks` c WHERE c.`parent` = b.`id`) AS childCount FROM `bookmarks` b WHERE b.`parent` = ? ORDER BY b.`order`, b.`id`",
        arrayOf(parent)
    )

    /** Every row, folders before their contents (ids ascend), for the bookmark file. */
    fun all(): List<Bookmark> = read("SELECT *, 0 AS childCount FROM `bookmarks` ORDER BY `id`", arrayOf())

    /** The next free place at the end of the folder [parent]. */
    fun nextOrder(parent: Long): Int =
        db.query("SELECT COALESCE(MAX(`order`) + 1, 0) FROM `bookmarks` WHERE `parent` = ?", arrayOf(parent)).use { it.moveToFirst(); it.getInt(0) }

    /** Deletes [bookmark]; a folder goes with everything in it. */
    suspend fun clearAll(bookmark: Bookmark): Unit = withContext(Dispatchers.IO) { delete(bookmark) }

    private fun delete(bookmark: Bookmark) {
        if (bookmark.isDirectory) children(bookmark.id).forEach { delete(it) }
        db.compileStatement("DELETE FROM `bookmarks` WHERE `id` = ?").apply { bindLong(1, bookmark.id) }.executeUpdateDelete()
    }

    /** Writes [bookmark]'s title, address, folder and place back to its row. */
    suspend fun reload(bookmark: Bookmark): Unit = withContext(Dispatchers.IO) { update(bookmark) }

    fun update(bookmark: Bookmark) {
        val statement = db.compileStatement("UPDATE `bookmarks` SET `title` = ?, `url` = ?, `parent` = ?, `order` = ? WHERE `id` = ?")
        statement.bindString(1, bookmark.title)
        statement.bindString(2, bookmark.url)
        statement.bindLong(3, bookmark.parentId)
        statement.bindLong(4, bookmark.order.toLong())
        statement.bindLong(5, bookmark.id)
        statement.executeUpdateDelete()
    }

    private fun read(sql: String, args: Array<Any?>): List<Bookmark> = db.query(sql, args).use { c ->
        buildList {
            while (c.moveToNext()) {
                add(
                    Bookmark(
                        c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getLong(c.getColumnIndexOrThrow("parent")),
                        c.getInt(c.getColumnIndexOrThrow("order")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("url")),
                        c.getInt(c.getColumnIndexOrThrow("isDirectory")) != 0,
                    ).apply { childCount = c.getInt(c.getColumnIndexOrThrow("childCount")) }
                )
            }
        }
    }
}
