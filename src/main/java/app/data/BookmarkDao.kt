package app.data

import androidx.room.RoomDatabase
import app.util.Bookmark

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
}
