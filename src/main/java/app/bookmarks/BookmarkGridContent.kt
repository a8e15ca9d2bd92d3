/*
 * Fills a lazy grid with one item per bookmark. Each item's content comes from
 * ReorderableItemContent, built from the same list, grid state, editing flag and handlers.
 */
package app.bookmarks

import sh.calvin.reorderable.ReorderableLazyGridState
import app.dispatch.DispatchLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.compose.composableAs
import androidx.compose.runtime.internal.composableLambdaInstance
import app.util.Bookmark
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
            // Items are keyed by bookmark id, so after a reorder each item's state follows its
            // bookmark. Compose lazy layouts reject duplicate keys, so two bookmarks with the same
            // id fail here. The null span argument leaves each item at the default span.
            items(
                bookmarks.size,
                { bookmarks[it].id },
                null,
                IndexedItemLookup(1, bookmarks),
                composableAs(composableLambdaInstance(1229287273, true, ReorderableItemContent(bookmarks, reorderableLazyGridState, bookmarkViewModel, isEditing, onItemClick, onDragEnd, onItemLongClick)))
            )
        }
    }
}
