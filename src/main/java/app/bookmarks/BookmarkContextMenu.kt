package app.bookmarks

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.reorder.ActionModeCallback
import app.ui.ActionHandler
import app.util.Bookmark

/**
 * A bookmark's long-press menu, shown at [offset]: a grid of open in new tab (a page, when
 * [showOpen]), edit, delete. The picked item's number (ActionModeCallback.BOOKMARK_*) goes to
 * [onAction].
 */
class BookmarkContextMenu(
    val bookmark: Bookmark,
    val showOpen: Boolean,
    val offset: Point,
    val onAction: ActionModeCallback,
) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context).apply {
        val actions = listOfNotNull(
            ActionModeCallback.BOOKMARK_OPEN_NEW_TAB.takeIf { showOpen && !bookmark.isFolder },
            ActionModeCallback.BOOKMARK_EDIT,
            ActionModeCallback.BOOKMARK_DELETE,
        )
        setContent {
            Surface {
                Column(Modifier.padding(8.dp)) {
                    Text(bookmark.title, Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium, maxLines = 1)
                    val items = remember { mutableStateOf<List<Any?>>(actions) }
                    LazyVerticalGrid(GridCells.Fixed(actions.size), content = MenuGridItems(items, true, ActionHandler { dismiss(); onAction(it) }))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP or Gravity.START)
            window.attributes = window.attributes.apply { x = offset.x; y = offset.y }
        }
    }

    // A menu left open closes with the screen: the bookmark it is for is not kept to build it again
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }
}
