/*
 * Inserts one history entry for a visited page through the activity's history DAO, from a
 * coroutine.
 */
package app.ui2

import app.util.TabEntry
import app.data.TabKind
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.CoroutineScope

/** Stores a visited page in the history. */
class SaveHistoryCoroutine(
    val activity: BrowserActivity,
    val title: String,
    val url: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val historyDao = activity.historyDao
        // Wall-clock milliseconds, stored with the entry as its visit time.
        val timestamp = System.currentTimeMillis()
        historyDao.insert(TabEntry(title, url, timestamp, TabKind.History))
    }
}
