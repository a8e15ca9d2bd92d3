package app.dictionary

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.lambdas.HtmlExporter
import com.ixnora.home.database.AppDatabase
import com.ixnora.home.database.ChatGptQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The stored GPT queries that GptQueryListActivity lists, exports and imports. */
class GptQueryViewModel(application: Application) : AndroidViewModel(application) {
    /** The app's database, open while this view model lives. */
    val database: AppDatabase = Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).build()

    /** The stored queries, newest first. */
    val queries: MutableState<List<ChatGptQuery>> = mutableStateOf(emptyList())

    /** The index in [queries] of the expanded row; -1 expands none. */
    val expandedIndex: MutableIntState = mutableIntStateOf(-1)

    init {
        viewModelScope.launch(Dispatchers.IO) { reload() }
    }

    /** Reads the stored queries again; off the main thread. One at a time, so an older read never lands last. */
    @Synchronized
    fun reload() {
        queries.value = database.chatGptQueryDao.getAll()
    }

    /** Expands the row of [query], or collapses it when it is the expanded one. */
    fun toggle(query: ChatGptQuery) {
        val index = queries.value.indexOf(query)
        expandedIndex.intValue = if (expandedIndex.intValue == index) -1 else index
    }

    /** Stores [imported] as new rows and reads the list again; off the main thread. */
    fun add(imported: List<ChatGptQuery>) {
        val expanded = queries.value.getOrNull(expandedIndex.intValue)
        database.runInTransaction { imported.forEach { database.chatGptQueryDao.insert(it) } }
        reload()
        // The expanded row stays expanded where the new rows move it
        if (expanded != null) expandedIndex.intValue = queries.value.indexOf(expanded)
    }

    /** Writes every stored query as an HTML page to [uri]. */
    fun exportHtml(resolver: ContentResolver, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            resolver.openOutputStream(uri)?.use { HtmlExporter.write(database.chatGptQueryDao.getAll(), it) }
        }
    }

    override fun onCleared() {
        database.close()
    }

    companion object {
        const val DATABASE_NAME = "app_database"
    }
}
