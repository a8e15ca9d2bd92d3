/*
 * Draws the browser settings sheet as one column: a text-size row, three switch rows and up to six
 * option rows. It keeps no state of its own, and every change goes out through callbacks. Text
 * size is handed to onChange as a copy of the given state, so the display moves only when the
 * caller passes that new state back.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.BrowserSettingsState
import com.ixnora.home.R

/** The browser settings sheet (GptActionsContent3 variant 2). */
object BrowserSettingsUi {
    /**
     * The page text size ([state], smaller/larger through [onChange]), three switches ([checked1]..
     * [checked3] with their toggles) and six options, the first four shown while enabled.
     */
    @JvmStatic
    @Composable
    fun BrowserSettingsScreen(
        state: BrowserSettingsState, onChange: (BrowserSettingsState) -> Unit, checked1: Boolean, onToggle1: () -> Unit,
        enabled1: Boolean, enabled2: Boolean, enabled3: Boolean, enabled4: Boolean, checked2: Boolean, checked3: Boolean,
        onOption1: () -> Unit, onOption2: () -> Unit, onOption3: () -> Unit, onOption4: () -> Unit, onOption5: () -> Unit,
        onToggle3: () -> Unit, onToggle2: () -> Unit, onOption6: () -> Unit = {},
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.browser_settings_text_size, state.textZoom), Modifier.weight(1f))
                // Each press steps the zoom by 10 but never below 50, so from 55 the minus gives
                // 50, not 45.
                TextButton({ onChange(state.copy(textZoom = (state.textZoom - 10).coerceAtLeast(50))) }) { Text("-") }
                // The plus is capped at 300, so 295 becomes 300.
                TextButton({ onChange(state.copy(textZoom = (state.textZoom + 10).coerceAtMost(300))) }) { Text("+") }
            }
            // Rows are built in the order 1, 2, 3, though the parameters list onToggle3 before
            // onToggle2; each label number is the index plus one.
            for ((index, pair) in listOf(checked1 to onToggle1, checked2 to onToggle2, checked3 to onToggle3).withIndex()) {
                Row(Modifier.fillMaxWidth().clickable(onClick = pair.second), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.browser_settings_switch, index + 1), Modifier.weight(1f))
                    // The switch drops the value it reports and calls the same toggle as the row,
                    // so its position follows only the checked value passed in.
                    Switch(pair.first, { pair.second() })
                }
            }
            val options = listOf(enabled1 to onOption1, enabled2 to onOption2, enabled3 to onOption3, enabled4 to onOption4, true to onOption5, true to onOption6)
            for ((index, pair) in options.withIndex()) {
                // A hidden option keeps its number, so with enabled2 false the rows read 1, 3, 4,
                // 5, 6.
                if (pair.first) Text(stringResource(R.string.browser_settings_option, index + 1), Modifier.fillMaxWidth().clickable(onClick = pair.second).padding(vertical = 12.dp))
            }
        }
    }
}
