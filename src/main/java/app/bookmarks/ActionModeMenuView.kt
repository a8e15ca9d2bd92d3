/*
 * Hosts a Compose menu inside a classic View. Content collects the view model's menu items as
 * state and draws ActionModeMenu with this view, wrapped in AppTheme(false).
 */
package app.bookmarks

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import app.dictionary.SelectionMenuViewModel
import app.reorder.ActionModeCallback
import app.theme.AppTheme

// Compose view for the menu
class ActionModeMenuView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before the view first composes. Content reads it, and reading a lateinit
     * before assignment throws.
     */
    lateinit var actionModeMenuViewModel: SelectionMenuViewModel
    var editState: ActionModeCallback? = null

    @Composable
    override fun Content() {
        val items = actionModeMenuViewModel.menuItemsState.collectAsState()

        AppTheme(false) {
            ActionModeMenu(this@ActionModeMenuView, items)
        }
    }
}
