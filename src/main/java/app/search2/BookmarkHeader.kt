/*
 * Lays out one row: the back button, the count, a weighted spacer and the add button at the end.
 * Neither icon has a content description.
 */
package app.search2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A bookmark list's header: back ([onPrimaryClick]), the number of entries, add ([onSecondaryClick]). */
@Composable
fun BookmarkHeader(modifier: Modifier = Modifier, count: Int, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onPrimaryClick) { Icon(Icons.Filled.ArrowBack, null) }
        // The count shows as a bare number with no label; for example, 12 shows as "12".
        Text("$count")
        // The spacer takes all leftover width, so the add button sits at the row's end however
        // wide the count is.
        Spacer(Modifier.weight(1f))
        IconButton(onSecondaryClick) { Icon(Icons.Filled.Add, null) }
    }
}
