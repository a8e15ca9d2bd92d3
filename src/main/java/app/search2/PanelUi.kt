/*
 * Lists the read-aloud voices offered for one site and lets the user pick one, with a reset button
 * when a choice is saved. The panel keeps no selection state. A tap builds a copy of the given
 * state with that voice selected and hands it to onChange, and the radio marks follow whatever
 * state the caller passes back.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.PanelState
import com.ixnora.home.R
import java.util.Locale

object PanelUi {
    /**
     * The read-aloud voice panel for the page of [host]: the voices of [state], its chosen one
     * marked; a click on another calls [onChange] with it chosen. When a voice is [saved], the
     * reset button calls [onReset].
     */
    @JvmStatic
    @Composable
    fun PanelScreen(host: String, state: PanelState, saved: Boolean, onReset: () -> Unit, onChange: (PanelState) -> Unit) {
        Column(Modifier.padding(10.dp)) {
            Text(stringResource(R.string.voice_panel_title, host), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h6)
            LazyColumn {
                items(state.voices) { voice ->
                    val label = "${Locale.forLanguageTag(voice.languageTag()).displayName} ${voice.voiceName()}"
                    // The label, made of the language's display name in the default locale and the
                    // voice name, also serves as the row's test tag.
                    Row(
                        Modifier.fillMaxWidth().testTag(label).clickable { onChange(state.copy(selected = voice)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Voices are matched by id, so a different object with the same id still
                        // shows as chosen. The radio has no click handler of its own, so the whole
                        // row takes the tap.
                        RadioButton(voice.id == state.selected.id, null)
                        Text(label)
                    }
                }
            }
            // Without a saved voice, no reset button is shown.
            if (saved) {
                TextButton(onClick = onReset) { Text(stringResource(R.string.voice_panel_reset)) }
            }
        }
    }
}
