package app.bookmarks

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.reorder.ActionModeCallback
import app.util.Bookmark
import com.ixnora.home.R

/**
 * A bookmark's long-press menu, shown at [offset]: open in new tab (a page, when [showOpen]), edit,
 * delete. The picked item's number (ActionModeCallback.BOOKMARK_*) goes to [onAction].
 */
class BookmarkContextMenu(
    val bookmark: Bookmark,
    val showOpen: Boolean,
    val offset: Point,
    val onAction: ActionModeCallback,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val actions = listOfNotNull(
            ActionModeCallback.BOOKMARK_OPEN_NEW_TAB.takeIf { showOpen && !bookmark.isFolder },
            ActionModeCallback.BOOKMARK_EDIT,
            ActionModeCallback.BOOKMARK_DELETE,
        )
        val labels = actions.map { getString(LABELS[it]) }.toTypedArray()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(bookmark.title)
            .setItems(labels) { _, which -> onAction(actions[which]) }
            .create()
        dialog.window?.let { window ->
            window.setGravity(Gravity.TOP or Gravity.START)
            window.attributes = window.attributes.apply { x = offset.x; y = offset.y }
        }
        return dialog
    }

    companion object {
        private val LABELS = intArrayOf(R.string.bookmark_open_new_tab, R.string.bookmark_edit, R.string.bookmark_delete)
    }
}
