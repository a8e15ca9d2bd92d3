/*
 * Captures every argument of a BookmarkGrid call and replays it as a (Composer, Int) composable
 * lambda. invoke ignores the flags it receives. It passes the captured changed value, with its
 * lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bookmarks

import app.dispatch.DispatchLambda
import app.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.Bookmark
import app.search2.BookmarkGrid
import app.dictionary.BookmarkViewModel

class BookmarkGridWrapper(
    val bookmarks: List<Bookmark>,
    val bookmarkViewModel: BookmarkViewModel,
    val twoColumn: Boolean,
    val showDetails: Boolean,
    val isEditing: Boolean,
    val onMove: BookmarkReorderHandler,
    val onItemClick: BookmarkActionHandler,
    val onItemLongClick: BookmarkActionHandler,
    val onDragEnd: DispatchLambda,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        callComposable(composer, updateChangedFlags(changed or 1)) { BookmarkGrid(bookmarks, bookmarkViewModel, twoColumn, showDetails, isEditing, onMove, onItemClick, onItemLongClick, onDragEnd) }
    }
}
