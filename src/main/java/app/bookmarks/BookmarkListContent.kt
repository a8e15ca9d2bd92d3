/*
 * Draws the body of the bookmark screen. When the bookmarks state is empty it shows a no-bookmarks
 * text; otherwise it shows a BookmarkGrid wired to this package's handlers. Each branch sits in
 * its own replaceable group with a distinct key, so Compose can swap one for the other.
 */
package app.bookmarks

import app.dispatch.DispatchLambda
import androidx.compose.material3.MaterialTheme
import app.compose.callComposable
import com.ixnora.home.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.search2.BookmarkGrid
import app.browser.emptyStateModifier

class BookmarkListContent(val owner: BookmarkFragment, val twoColumn: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask 11 (binary 1011) keeps the low bits of changed. A value of 2 with skipping
        // allowed skips this lambda. A value of 3 gives 3 and draws.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            owner.run {
                // Reading the state's value during composition makes this lambda recompose
                // whenever the list is replaced, for example after a reorder.
                if (bookmarks.value.isEmpty()) {
                    composer.startReplaceableGroup(-1985743730)
                    // The message comes from the fragment's context, so this requires the fragment
                    // to be attached.
                    callComposable(composer, 0) { Text(requireContext().getString(R.string.no_bookmarks), emptyStateModifier, MaterialTheme.colorScheme.onSurfaceVariant) }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1985416773)
                    // A click uses handler kind 1, the new-tab button kind 2 and a long click the
                    // menu (DispatchLambda 12). Details are shown unless the compact-list
                    // preference is set.
                    callComposable(composer, 72) { BookmarkGrid(
                        bookmarks.value,
                        bookmarkViewModel,
                        twoColumn,
                        !preferences().isCompactList(),
                        isEditing.value,
                        BookmarkReorderHandler(owner, twoColumn),
                        BookmarkActionHandler(owner, 1),
                        BookmarkActionHandler(owner, 2),
                        DispatchLambda(12, owner),
                    ) }
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
