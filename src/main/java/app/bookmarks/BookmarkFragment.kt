/*
 * Hosts the bookmark screen. setupContent starts BookmarksUpdateJob in the lifecycle coroutine
 * scope and sets the Compose content. onDestroyView cancels that job, pops the view model's folder
 * stack back to its root, reloads and then calls the base class. The handlers in this package call
 * back into this fragment's constructor callbacks. They read and write its bookmarks and isEditing
 * states.
 */
package app.bookmarks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ScreenContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleCoroutineScope
import app.util.Bookmark
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dictionary.BookmarkViewModel

@Suppress("ArbitraryPropertyName")
class BookmarkFragment(
    val coroutineScope: LifecycleCoroutineScope,
    val bookmarkViewModel: BookmarkViewModel,
    val onBookmarkSelected: (String) -> Unit,
    val onBookmarkOpen: (Long, String, Boolean) -> Unit,
    val onAddClick: (String) -> Unit,
    val onSelectionChange: (Boolean) -> Unit,
    val onBackClick: () -> Unit,
) : BaseFragment() {
    /**
     * This is only set in setupContent, so onDestroyView throws
     * UninitializedPropertyAccessException if setupContent never ran.
     */
    lateinit var bookmarksUpdateJob: Job
    /**
     * BookmarkListContent reads this state, and BookmarkReorderHandler replaces it with the
     * reordered list.
     */
    val bookmarks = mutableStateOf(listOf<Bookmark>())
    override fun setupContent() {
        bookmarksUpdateJob = coroutineScope.launch(block = BookmarksUpdateJob(this))

        requireComposeView().setContent(composableLambdaInstance(1486955065, true, ScreenContent(13, this)) as @Composable () -> Unit)
    }

    val isEditing: MutableState<Boolean> = mutableStateOf(false)
    override fun onDestroyView() {
        bookmarksUpdateJob.cancel()
        // Return to the root folder
        while (bookmarkViewModel.folderStack.size > 1) {
            bookmarkViewModel.folderStack.pop()
        }
        // The reload runs even when the stack was already at its root, so the view model always
        // ends on the root folder.
        bookmarkViewModel.loadFolder()
        super.onDestroyView()
    }
}
