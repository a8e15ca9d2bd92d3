/*
 * Shows a list of strings held in a shared state as rows, each with a delete button. The delete
 * callback returns the entries that remain, and that list is written back into the state, so the
 * column recomposes without the removed entry.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixnora.home.R

/**
 * The entries in [state] (a list of strings), one row each with a delete button: [onDelete] removes
 * the entry and gives the entries left, which the state then shows.
 */
@Composable
fun ActionListSection(modifier: Modifier, state: MutableState<Any?>, onDelete: (String) -> List<String>) {
    // The state must hold a List<String> whenever this composes; any other value fails this cast.
    @Suppress("UNCHECKED_CAST")
    val entries = state.value as List<String>
    LazyColumn(modifier.fillMaxSize()) {
        items(entries) { entry ->
            Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(entry, Modifier.weight(1f))
                // The state becomes exactly what onDelete returns, so the callback alone decides
                // which entries stay, including when the same string appears twice.
                IconButton(onClick = { state.value = onDelete(entry) }) {
                    // The entry's text fills the description's placeholder, so each delete button
                    // is announced with its own entry.
                    Icon(Icons.Filled.Close, stringResource(R.string.data_list_delete, entry))
                }
            }
        }
    }
}
