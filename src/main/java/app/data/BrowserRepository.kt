package app.data

import app.util.Bookmark
import com.ixnora.home.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The browser's stored data in [database]: the bookmarks and their folders. */
class BrowserRepository(val database: AppDatabase) {
    /** The bookmarks table. */
    val db: BookmarkDao get() = database.bookmarkDao

    /** Adds an empty folder named [title] under the folder [parent] (0 is the top). */
    suspend fun addFolder(title: String, parent: Long) {
        withContext(Dispatchers.IO) { db.insert(Bookmark(0, parent, db.nextOrder(parent), title, "", true)) }
    }

    /** Adds the page [url] named [title] at the end of the folder [parent]. */
    suspend fun addBookmark(title: String, url: String, parent: Long) {
        withContext(Dispatchers.IO) { db.insert(Bookmark(0, parent, db.nextOrder(parent), title, url, false)) }
    }

    /** The contents of the folder [parent], in their saved order. */
    suspend fun bookmarks(parent: Long): List<Bookmark> = withContext(Dispatchers.IO) { db.children(parent) }

    /** Saves [bookmarks]' list order as their places in their folder. */
    suspend fun sortByOrder(bookmarks: List<Bookmark>) {
        withContext(Dispatchers.IO) {
            database.runInTransaction { bookmarks.forEachIndexed { index, bookmark -> db.update(bookmark.copy(order = index)) } }
        }
    }

    /** The bookmark file: every bookmark and folder as a JSON array. */
    suspend fun export(): String = withContext(Dispatchers.IO) {
        val array = JSONArray()
        db.all().forEach {
            array.put(JSONObject().put("id", it.id).put("parent", it.parentId).put("order", it.order)
                .put("title", it.title).put("url", it.url).put("isDirectory", it.isDirectory))
        }
        array.toString()
    }

    /** Adds the bookmarks of a bookmark file, folders kept: each row gets a new id, and its contents follow it. */
    suspend fun import(file: String) {
        withContext(Dispatchers.IO) {
            val array = JSONArray(file)
            val rows = List(array.length()) { array.getJSONObject(it) }
            database.runInTransaction {
                val ids = HashMap<Long, Long>()
                // Rows left at the top follow the bookmarks already there
                val end = db.nextOrder(0)
                rows.forEach { ids[it.getLong("id")] = db.insert(Bookmark(0, 0, end + it.getInt("order"), it.getString("title"), it.getString("url"), it.getBoolean("isDirectory"))) }
                rows.forEach { row ->
                    val parent = ids[row.getLong("parent")] ?: return@forEach
                    db.update(Bookmark(ids.getValue(row.getLong("id")), parent, row.getInt("order"), row.getString("title"), row.getString("url"), row.getBoolean("isDirectory")))
                }
            }
        }
    }
}
