package app.actions

import androidx.compose.runtime.MutableState
import app.bookmarks.BrowserSettingsFragment
import app.browser.BrowserPageViewModel
import app.state.BrowserSettingsState
import app.state.PanelState

/** The voice panel's change (kind 19): shows the new state and saves its chosen voice; kind 18 the browser settings sheet's. */
class StateCallback(val owner: Any, val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 18: the browser settings sheet's text size, shown and saved
        if (kind == 18) {
            state.value = value
            (owner as BrowserSettingsFragment).preferences.save(value as BrowserSettingsState)
            return
        }
        val panel = value as PanelState
        state.value = panel
        (owner as BrowserPageViewModel).save(panel.selected)
    }
}
