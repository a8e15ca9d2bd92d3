package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.ActionItem
import java.util.ArrayList

/**
 * Returns the cell content for a grid of actions. The Int is a position in items and must be a
 * valid index.
 */
fun ListItemContent(
    items: ArrayList<ActionItem>,
    onOpen: MutableState<Any?>,
): @Composable LazyGridItemScope.(Int) -> Unit = { p2 ->
    val item = items[p2]
    val modifier = Modifier
        .padding(vertical = 5.dp)
        .clickable {
            // Adds the clicked item to the list onOpen holds; writing the state recomposes whoever
            // reads that list.
            onOpen.value = (onOpen.value as List<ActionItem>) + item
        }
    Column(modifier) {
        // Falls back to the resource icon when no painter is set
        val icon = item.action.icon ?: painterResource(item.action.iconRes)
        // No content description, so screen readers skip the icon; the label text below names the
        // action.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(horizontal = 6.dp)
                .align(Alignment.CenterHorizontally),
            tint = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            stringResource(item.action.labelRes),
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            MaterialTheme.colorScheme.onSurface,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
        )
    }
}
