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
import androidx.compose.runtime.currentComposer
import app.bookmarks.BookmarkReorderHandler
import app.bookmarks.ReorderableItemContent
import app.dictionary.BookmarkViewModel
import app.util.Bookmark
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * The bookmarks of a folder in one or two columns ([twoColumn]); dragging one (while [isEditing])
 * hands the old and new index to [onMove]. [showDetails] spaces the rows out (off in a compact list).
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
    onDragEnd: (Any?, Any?) -> Any?,
) {
    val gridState = rememberLazyGridState()
    val reorderState = rememberReorderableLazyGridState(gridState) { from, to -> onMove(from.index, to.index) }
    LazyVerticalGrid(
        GridCells.Fixed(if (twoColumn) 2 else 1),
        Modifier.fillMaxSize(),
        gridState,
        verticalArrangement = Arrangement.spacedBy(if (showDetails) 4.dp else 0.dp),
    ) {
        // Until app.dispatch.DispatchLambda builds, the cells are listed here as BookmarkGridContent lists them
        val content = ReorderableItemContent(bookmarks, reorderState, bookmarkViewModel, isEditing, onItemClick, onDragEnd, onItemLongClick)
        items(bookmarks.size, { bookmarks[it].id }) { content(this, it, currentComposer, 0) }
    }
}
