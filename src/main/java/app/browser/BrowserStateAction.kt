package app.browser

import androidx.compose.runtime.MutableState
import app.bookmarks.BrowserSettingsFragment

/** A switch of the browser settings sheet (index [index]): flips [state] and saves it. */
class BrowserStateAction(private val state: MutableState<Any?>, private val fragment: BrowserSettingsFragment, private val index: Int) : () -> Unit {
    constructor(fragment: BrowserSettingsFragment, state: MutableState<Any?>) : this(state, fragment, 0)

    override fun invoke() {
        val checked = !(state.value as Boolean)
        state.value = checked
        fragment.preferences.setChecked(index, checked)
    }
}
