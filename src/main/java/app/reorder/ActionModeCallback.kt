package app.reorder

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.bookmarks.ActionModeMenuView
import app.bookmarks.BookmarkActionHandler
import app.bookmarks.BookmarkFragment
import app.bookmarks.SelectBookmarkJob
import app.bookmarks.editBookmark
import app.util.Bookmark
import kotlinx.coroutines.launch

/**
 * The merged callback that ActionModeMenuView keeps as its edit state. Its constructors and kinds
 * (15 and 16) come with the code that builds it. Kind 16 is a bookmark's long-press menu
 * ([target] the bookmarks screen, [arg] the bookmark): it gets the picked item.
 */
class ActionModeCallback(val target: Any, val kind: Int, val arg: Any?) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // The selection menu's close (DispatchCompose's menu, [target] the menu view, [arg] its
            // shown state): the menu hides and the state clears
            15 -> {
                (target as ActionModeMenuView).actionModeMenuViewModel.dismiss()
                @Suppress("UNCHECKED_CAST")
                (arg as MutableState<Any?>).value = false
            }
            16 -> {
                val fragment = target as BookmarkFragment
                val bookmark = arg as Bookmark
                when (item as Int) {
                    BOOKMARK_OPEN_NEW_TAB -> BookmarkActionHandler(fragment, 2)(bookmark)
                    BOOKMARK_EDIT -> editBookmark(fragment, bookmark)
                    else -> fragment.lifecycleScope.launch(block = SelectBookmarkJob(fragment, bookmark))
                }
            }
        }
    }

    companion object {
        /** The bookmark menu's items, in menu order. */
        const val BOOKMARK_OPEN_NEW_TAB = 0
        const val BOOKMARK_EDIT = 1
        const val BOOKMARK_DELETE = 2
    }
}
