package app.bookmarks

import O0.DispatchLambda
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.search2.BookmarkGrid
import app.browser.emptyStateModifier

class BookmarkListContent(val owner: BookmarkFragment, val twoColumn: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report no changed input and the composer allows skipping, the
        // whole body is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            owner.run {
                // Each branch has its own replaceable group, so switching between the empty
                // message and the grid does not mix their composition state.
                if (bookmarks.value.isEmpty()) {
                    composer.startReplaceableGroup(-1985743730)
                    Text(requireContext().getString(R.string.no_bookmarks), emptyStateModifier, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1985416773)
                    // A click uses handler kind 1 and a long click uses kind 2. Details are shown
                    // unless the compact-list preference is set.
                    BookmarkGrid(
                        bookmarks.value,
                        bookmarkViewModel,
                        twoColumn,
                        !preferences().isCompactList(),
                        isEditing.value,
                        BookmarkReorderHandler(owner, twoColumn),
                        BookmarkActionHandler(owner, 1),
                        BookmarkActionHandler(owner, 2),
                        DispatchLambda(12, owner),
                        composer,
                        72
                    )
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
