package app.dictionary

import app.util.Bookmark
import kotlinx.coroutines.CoroutineScope

/** Saves the order of [bookmarks] (a folder's contents after a drag). */
class ReorderBookmarksTask(val viewModel: BookmarkViewModel, val bookmarks: List<Bookmark>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SortByOrderSuspend(viewModel, bookmarks)
}
