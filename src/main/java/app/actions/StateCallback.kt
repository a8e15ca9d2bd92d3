package app.actions

import androidx.compose.runtime.MutableState
import app.browser.BrowserPageViewModel
import app.state.PanelState

/** The voice panel's change (kind 19): shows the new state and saves its chosen voice. */
class StateCallback(val owner: Any, val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val panel = value as PanelState
        state.value = panel
        (owner as BrowserPageViewModel).save(panel.selected)
    }
}
