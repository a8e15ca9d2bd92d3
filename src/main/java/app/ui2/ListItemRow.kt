package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.ixnora.home.database.ChatGptQuery
import java.util.Date

/**
 * One GPT query: its selected text as the title (a tap calls [onTitle] then [onToggle]) and its page
 * URL (a tap calls [onText]); expanded, also the model, the date and the answer.
 */
@Composable
fun ListItemRow(
    modifier: Modifier,
    item: ChatGptQuery,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    onText: () -> Unit,
    onTitle: () -> Unit,
) {
    Column(modifier) {
        Text(
            item.selectedText,
            Modifier.clickable { onTitle(); onToggle() },
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.subtitle1,
        )
        Text(item.url, Modifier.clickable(onClick = onText), MaterialTheme.colors.primary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (isExpanded) {
            Text("${item.model}, ${Date(item.date)}", style = MaterialTheme.typography.caption)
            Text(item.result)
        }
    }
}
