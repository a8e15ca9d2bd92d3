/*
 * Launches ClearBookmarkTask for the bookmark in the view model's scope and then reports a
 * selection through onSelectionChange(true). launch returns at once, so the callback does not wait
 * for the task to finish.
 */
package app.bookmarks

import androidx.lifecycle.viewModelScope
import app.util.Bookmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dictionary.ClearBookmarkTask

class SelectBookmarkJob(
    val owner: BookmarkFragment,
    val bookmark: Bookmark,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.run {
            bookmarkViewModel.viewModelScope.launch(block = ClearBookmarkTask(bookmarkViewModel, bookmark))
            onSelectionChange(true)
        }
    }
}
