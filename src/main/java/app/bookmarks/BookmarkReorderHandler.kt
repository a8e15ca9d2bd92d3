/*
 * Moves one bookmark from index from to index to. It then launches ReorderBookmarksTask in the
 * view model's scope with the resulting list. In a single column it removes and reinserts in a
 * flat list. In two columns the list is read as interleaved columns: the bookmark moves between
 * them, the column lengths are rebalanced and the list is re-interleaved.
 */
package app.bookmarks

import androidx.lifecycle.viewModelScope
import app.util.Bookmark
import kotlinx.coroutines.launch
import app.dictionary.ReorderBookmarksTask
import kotlin.math.max

class BookmarkReorderHandler(val owner: BookmarkFragment, val twoColumn: Boolean) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        owner.run {
            bookmarks.value = if (twoColumn) {
                val currentBookmarks = bookmarks.value
                // Position p belongs to the left column when p is even and the right when odd, at
                // row p / 2. For example, [A,B,C,D,E] splits into left [A,C,E] and right [B,D].
                val leftColumn = currentBookmarks.filterIndexed { index, _ -> index % 2 == 0 }.toMutableList()
                val rightColumn = currentBookmarks.filterIndexed { index, _ -> index % 2 != 0 }.toMutableList()

                // Only proceed if both indices are within bounds
                if (from in currentBookmarks.indices && to in currentBookmarks.indices) {
                    // Remove from source column
                    val movedBookmark = if (from % 2 == 0) {
                        leftColumn.removeAt(from / 2)
                    } else {
                        rightColumn.removeAt(from / 2)
                    }

                    // Moving from 0 to 1 in [A,B,C,D,E] leaves left [C,E] and gives right [A,B,D].
                    // Right is at most one longer, so no rebalancing happens, and interleaving
                    // yields [C,A,E,B,D].
                    if (to % 2 == 0) {
                        // Add to left column
                        leftColumn.add(to / 2, movedBookmark)
                    } else {
                        // Add to right column
                        rightColumn.add(to / 2, movedBookmark)
                    }

                    // Ensure sizes are consistent (difference should be at most 1)
                    while (rightColumn.size > leftColumn.size + 1) {
                        leftColumn.add(rightColumn.removeLast())
                    }
                    while (leftColumn.size > rightColumn.size + 1) {
                        rightColumn.add(leftColumn.removeLast())
                    }

                    // Reconstruct the list
                    val reordered = ArrayList<Bookmark>()
                    // Rows are rebuilt left then right, so a column shorter by one simply leaves
                    // out its last row.
                    for (i in 0 until max(leftColumn.size, rightColumn.size)) {
                        if (i < leftColumn.size) reordered.add(leftColumn[i])
                        if (i < rightColumn.size) reordered.add(rightColumn[i])
                    }
                    reordered
                } else currentBookmarks
            } else {
                val items = bookmarks.value.toMutableList()
                // There is no range check on this path, so an index outside the list throws
                // IndexOutOfBoundsException.
                items.add(to, items.removeAt(from))
                items
            }
            // The stored list is read back after assignment, so the task persists exactly the
            // order now shown.
            val updated = bookmarks.value
            bookmarkViewModel.viewModelScope.launch(block = ReorderBookmarksTask(bookmarkViewModel, updated))
        }
    }
}
