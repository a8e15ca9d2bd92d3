package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored pages the address bar offers before anything is typed: the history in [historyDao]. */
class TabRepository(private val historyDao: HistoryDao) {
    /** The page visited last, or null before any (the browser opens with it). */
    suspend fun loadPreviousUrl(): String? = withContext(Dispatchers.IO) { historyDao.all().firstOrNull()?.url }

    /** The visited pages, the latest first, each address once, from [offset] on; none unless [withHistory]. */
    suspend fun loadSuggestions(withHistory: Boolean, offset: Int): List<TabItem> {
        if (!withHistory) return emptyList()
        return withContext(Dispatchers.IO) { historyDao.all() }.distinctBy { it.url }.drop(offset).map { TabItem(it.title, it.url, -1L, it.kind) }
    }
}
