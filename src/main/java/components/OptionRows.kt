/*
 * Draws one selectable language row for a list of choices.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.LanguageOption

/** Rows of choices. */
object OptionRows {
    /** A language [option] with a radio button, marked when [selected]; a click runs [onClick]. */
    @Composable
    fun languageOptionRow(option: LanguageOption, selected: Boolean, onClick: () -> Unit) {
        // The click handler sits on the whole row as well as on the radio button, so tapping the
        // label also selects the option. The 32dp start padding indents the row.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 32.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick)
            Text(option.displayName)
        }
    }
}
