package app.binder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import app.bookmarks.ActionModeMenu
import app.bookmarks.ActionModeMenuView
import app.dictionary.SelectionMenuState
import app.reorder.ActionModeCallback
import kotlinx.coroutines.flow.StateFlow

/** Binds the selection menu's content to its state. */
object ActionModeBinder {
    /**
     * The menu of [callback]'s view, following [menuState], while the menu is [enabled]; a disabled
     * menu closes through [callback].
     */
    @Composable
    fun bind(menuState: StateFlow<SelectionMenuState>, enabled: Boolean, callback: ActionModeCallback) {
        val state = menuState.collectAsState()
        if (enabled) ActionModeMenu(callback.target as ActionModeMenuView, state) else SideEffect { callback(null) }
    }
}
