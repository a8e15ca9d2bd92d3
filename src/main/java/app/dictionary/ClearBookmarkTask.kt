package app.dictionary

import app.util.Bookmark
import kotlinx.coroutines.CoroutineScope

/** Deletes [bookmark] (a folder with its contents). */
class ClearBookmarkTask(val viewModel: BookmarkViewModel, val bookmark: Bookmark) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ClearDataSuspend(viewModel, bookmark)
}
