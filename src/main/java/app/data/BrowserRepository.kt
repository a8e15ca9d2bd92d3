package app.data

import app.util.Bookmark
import com.ixnora.home.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The browser's stored data in [database]: here the bookmark folders. */
class BrowserRepository(val database: AppDatabase) {
    /** Adds an empty folder named [title] under the folder [parent] (0 is the top). */
    suspend fun addFolder(title: String, parent: Long) {
        withContext(Dispatchers.IO) { database.bookmarkDao.insert(Bookmark(0, parent, 0, title, "", true)) }
    }
}
