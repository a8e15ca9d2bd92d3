/*
 * Draws one cell of a bookmark menu grid. The cell maps the action number it holds to a label and
 * an icon, and a click hands that number back to the handler. In BookmarkContextMenu, that handler
 * dismisses the dialog and then calls onAction.
 */
package app.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reorder.ActionModeCallback
import app.ui.ActionHandler
import com.ixnora.home.R

/**
 * The menu grid's cell [index]: the icon of the bookmark action items[index] (an
 * ActionModeCallback.BOOKMARK_* number), its label under it when [showLabel]; a click hands the
 * action to [handler].
 */
@Composable
fun MenuGridItemContent(items: List<Any?>, showLabel: Boolean, handler: ActionHandler, index: Int) {
    // Every entry must be an Int; any other value makes this cast throw.
    val action = items[index] as Int
    // Any number other than the two named ones falls through to the delete label, and to the
    // delete icon below.
    val label = stringResource(
        when (action) {
            ActionModeCallback.BOOKMARK_OPEN_NEW_TAB -> R.string.bookmark_open_new_tab
            ActionModeCallback.BOOKMARK_EDIT -> R.string.bookmark_edit
            else -> R.string.bookmark_delete
        }
    )
    Column(Modifier.clickable { handler.run(action) }.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val icon = when (action) {
            ActionModeCallback.BOOKMARK_OPEN_NEW_TAB -> Icons.AutoMirrored.Filled.ExitToApp
            ActionModeCallback.BOOKMARK_EDIT -> Icons.Filled.Edit
            else -> Icons.Filled.Delete
        }
        // The icon gets a description only when no text label is drawn under it.
        Icon(icon, if (showLabel) null else label)
        if (showLabel) Text(label, style = MaterialTheme.typography.labelMedium)
    }
}
