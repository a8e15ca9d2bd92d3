package app.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.action.ActionType
import app.browser.BrowserTab
import com.ixnora.home.view.viewControllers.ToolbarComposeView

/** The toolbar's state kept across re-creation: toolbarState, whether it has the incognito look. */
class ToolbarViewModel : ViewModel() {
    val toolbarState: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * Binds the toolbar [view] to the screen: its look follows [toolbarState], and a click or long click
 * on an action or a tab goes to the handler for it.
 */
class ToolbarController(
    val view: ToolbarComposeView,
    val toolbarState: MutableState<Boolean>,
    val browserViewModel: ViewModel,
    onItemClick: (ActionType) -> Unit,
    onItemLongClick: (ActionType) -> Unit,
    onTabClick: (BrowserTab) -> Unit,
    onTabLongClick: (BrowserTab) -> Unit,
) {
    init {
        view.booleanState = toolbarState
        view.onItemClick = onItemClick
        view.onItemLongClick = onItemLongClick
        view.onTabClick = onTabClick
        view.onTabLongClick = onTabLongClick
    }
}
