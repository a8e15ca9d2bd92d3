package app.util

/**
 * The browsing history. The app's database (com.ixnora.home.database.AppDatabase) has no history
 * table, so the visited pages are kept here, in memory, for as long as the screen lives.
 */
class HistoryDao {
    private val entries = ArrayList<TabEntry>()

    fun insert(entry: TabEntry) {
        synchronized(entries) { entries.add(entry) }
    }

    /** The stored entries, the latest visit first. */
    fun all(): List<TabEntry> = synchronized(entries) { entries.reversed() }
}
