package app.action

import androidx.compose.ui.graphics.painter.Painter
import com.ixnora.home.R

/**
 * An action the browser toolbar can show, with its icon and label. The toolbar's list is stored
 * by ordinal (AppPreferences.toolbarActions), so constants are only appended.
 */
enum class ActionType(val iconRes: Int, val labelRes: Int, val icon: Painter? = null) {
    /** The menu button: the toolbar configuration never removes it. */
    PERMANENT(R.drawable.ic_toolbar_action, R.string.toolbar_action_menu),
    BACK(R.drawable.ic_toolbar_action, R.string.toolbar_action_back),
    FORWARD(R.drawable.ic_toolbar_action, R.string.toolbar_action_forward),
    RELOAD(R.drawable.ic_toolbar_action, R.string.toolbar_action_reload),
    TABS(R.drawable.ic_toolbar_action, R.string.toolbar_action_tabs),
    BOOKMARKS(R.drawable.ic_toolbar_action, R.string.toolbar_action_bookmarks),
}
