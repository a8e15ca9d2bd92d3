package app.ui2

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.bookmarks.BookmarkAction

/**
 * The touch overlay over [anchor] (the bookmark's cells of app.search2.bookmarkLayout): a finger
 * moving over the anchor selects the cell under it (BrowserTouchHandler), lifting it runs [onSelect].
 */
class TouchOverlay(
    private val anchor: View,
    val dialog: Dialog?,
    val folder: Long,
    val isIncognito: Boolean,
    val isDesktop: Boolean,
    val onSelect: (BookmarkAction) -> Unit,
) {
    val selectedAction = mutableStateOf<BookmarkAction?>(null)

    fun anchorView(): View = anchor

    fun resources(): Resources = anchor.resources

    fun layoutMode() = LayoutMode(resources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

    /** Compact (landscape) cells are taller. */
    class LayoutMode(private val compact: Boolean) {
        fun isCompact() = compact
    }
}
