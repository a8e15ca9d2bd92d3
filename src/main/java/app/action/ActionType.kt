package app.action

import actions.BrowserAction
import androidx.compose.ui.graphics.painter.Painter
import com.ixnora.home.R

/**
 * An action the browser toolbar can show, with its icon and label. The toolbar's list is stored
 * by ordinal (AppPreferences.toolbarActions), so constants are only appended. Each browser action
 * (actions.BrowserAction) has the constant of its name; the spacers and the clock only take room.
 */
enum class ActionType(val iconRes: Int, val labelRes: Int, val icon: Painter? = null) {
    /** The menu button: the toolbar configuration never removes it. */
    PERMANENT(R.drawable.ic_action_permanent, R.string.toolbar_action_menu),
    BACK(R.drawable.ic_action_back, R.string.toolbar_action_back),
    FORWARD(R.drawable.ic_action_forward, R.string.toolbar_action_forward),
    RELOAD(R.drawable.ic_action_reload, R.string.toolbar_action_reload),
    TAB_SWITCHER(R.drawable.ic_action_tab_switcher, R.string.toolbar_action_tabs),
    BOOKMARKS(R.drawable.ic_action_bookmarks, R.string.toolbar_action_bookmarks),
    ONCE_TOGGLE(R.drawable.ic_action_once_toggle, R.string.toolbar_action_once_toggle),
    PREV_TAB(R.drawable.ic_action_prev_tab, R.string.toolbar_action_prev_tab),
    NEXT_TAB(R.drawable.ic_action_next_tab, R.string.toolbar_action_next_tab),
    LIST_TABS(R.drawable.ic_action_list_tabs, R.string.toolbar_action_list_tabs),
    CLOSE_TAB(R.drawable.ic_action_close_tab, R.string.toolbar_action_close_tab),
    RESTORE_TAB(R.drawable.ic_action_restore_tab, R.string.toolbar_action_restore_tab),
    ZOOM_IN(R.drawable.ic_action_zoom_in, R.string.toolbar_action_zoom_in),
    ZOOM_OUT(R.drawable.ic_action_zoom_out, R.string.toolbar_action_zoom_out),
    OPEN_OVERVIEW(R.drawable.ic_action_open_overview, R.string.toolbar_action_open_overview),
    OPEN_SETTINGS(R.drawable.ic_action_open_settings, R.string.toolbar_action_open_settings),
    SHOW_HISTORY(R.drawable.ic_action_show_history, R.string.toolbar_action_show_history),
    SAVE_BOOKMARK(R.drawable.ic_action_save_bookmark, R.string.toolbar_action_save_bookmark),
    FULLSCREEN(R.drawable.ic_action_fullscreen, R.string.toolbar_action_fullscreen),
    CURSOR_UP(R.drawable.ic_action_cursor_up, R.string.toolbar_action_cursor_up),
    CURSOR_DOWN(R.drawable.ic_action_cursor_down, R.string.toolbar_action_cursor_down),
    CURSOR_CENTER(R.drawable.ic_action_cursor_center, R.string.toolbar_action_cursor_center),
    CURSOR_DISPLAY(R.drawable.ic_action_cursor_display, R.string.toolbar_action_cursor_display),
    Spacer1(R.drawable.ic_action_spacer1, R.string.toolbar_action_spacer1),
    Spacer2(R.drawable.ic_action_spacer2, R.string.toolbar_action_spacer2),
    Time(R.drawable.ic_action_time, R.string.toolbar_action_time);

    /** The browser action this button dispatches; null for the menu, the spacers and the clock. */
    val browserAction: BrowserAction?
        get() = BrowserAction.entries.find { it.name == name }

    companion object {
        /** The toolbar until one is saved in the toolbar configuration. */
        val defaults = listOf(PERMANENT, BACK, FORWARD, RELOAD, TAB_SWITCHER, BOOKMARKS)
    }
}
