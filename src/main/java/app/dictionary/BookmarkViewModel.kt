package app.dictionary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.BrowserRepository
import app.util.Bookmark
import app.util.SortOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Stack

/**
 * The bookmarks screen's data: the folders opened ([folderStack], the top one at its bottom) and
 * the [bookmarks] of the last one, read from the [repository].
 */
class BookmarkViewModel : ViewModel(), KoinComponent {
    val repository: BrowserRepository by inject()

    val folderStack = Stack<Bookmark>().apply { push(Bookmark(0, 0, 0, "", "", true)) }

    val bookmarks = MutableStateFlow(emptyList<Bookmark>())

    var sortBy = SortOrder.BY_ORDER

    init {
        loadFolder()
    }

    private var loadJob: Job? = null

    /** Reads the contents of the folder on top of [folderStack] into [bookmarks]; a newer read replaces an older one still running. */
    fun loadFolder() {
        val folder = folderStack.peek()
        loadJob?.cancel()
        loadJob = viewModelScope.launch { bookmarks.value = repository.bookmarks(folder.id) }
    }

    /** A change is written: the shown folder is read again. */
    fun finish() = loadFolder()
}
