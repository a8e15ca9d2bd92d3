package app.bookmarks

import B8.ReorderableLazyGridState
import O0.DispatchLambda
import Z3.Function1Keys
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.util.Bookmark
import l0.IndexedKeyLookup
import app.browser.IndexedItemLookup
import app.dictionary.BookmarkViewModel

class BookmarkGridContent(
    val bookmarks: List<Bookmark>,
    val reorderableLazyGridState: ReorderableLazyGridState,
    val bookmarkViewModel: BookmarkViewModel,
    val isEditing: Boolean,
    val onItemClick: BookmarkActionHandler,
    val onDragEnd: DispatchLambda,
    val onItemLongClick: BookmarkActionHandler,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.run {
            // The count comes from bookmarks.size, and both lookups receive the same list. Span is
            // null, so each item takes the grid's default single cell.
            items(
                bookmarks.size,
                IndexedKeyLookup(Function1Keys(8), 14, bookmarks),
                null,
                IndexedItemLookup(1, bookmarks),
                ComposableLambdaImpl(1229287273, true, ReorderableItemContent(bookmarks, reorderableLazyGridState, bookmarkViewModel, isEditing, onItemClick, onDragEnd, onItemLongClick))
            )
        }
    }
}
