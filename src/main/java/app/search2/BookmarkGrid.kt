package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bookmarks.BookmarkActionHandler
import app.bookmarks.BookmarkReorderHandler
import app.bookmarks.BookmarkGridContent
import app.dispatch.DispatchLambda
import app.dictionary.BookmarkViewModel
import app.util.Bookmark
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * The bookmarks of a folder in one or two columns ([twoColumn]); dragging one (while [isEditing])
 * hands the old and new index to [onMove]; a long click opens the bookmark's menu ([onDragEnd]). [showDetails] spaces the rows out (off in a compact list).
 */
@Composable
fun BookmarkGrid(
    bookmarks: List<Bookmark>,
    bookmarkViewModel: BookmarkViewModel,
    twoColumn: Boolean,
    showDetails: Boolean,
    isEditing: Boolean,
    onMove: BookmarkReorderHandler,
    onItemClick: BookmarkActionHandler,
    onItemLongClick: BookmarkActionHandler,
    onDragEnd: DispatchLambda,
) {
    val gridState = rememberLazyGridState()
    val reorderState = rememberReorderableLazyGridState(gridState) { from, to -> onMove(from.index, to.index) }
    LazyVerticalGrid(
        GridCells.Fixed(if (twoColumn) 2 else 1),
        Modifier.fillMaxSize(),
        gridState,
        verticalArrangement = Arrangement.spacedBy(if (showDetails) 4.dp else 0.dp),
        content = BookmarkGridContent(bookmarks, reorderState, bookmarkViewModel, isEditing, onItemClick, onDragEnd, onItemLongClick),
    )
}
