package app.bookmarks

import kotlinx.coroutines.CoroutineScope

/** Shows the view model's bookmarks in [fragment] as they are read. */
class BookmarksUpdateJob(val fragment: BookmarkFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bookmarkViewModel.bookmarks.collect { fragment.bookmarks.value = it }
    }
}
