/*
 * Holds a row composable that shows a text. For kind 0 the text is padded by 10dp and drawn in
 * onSurface; for any other kind it is plain.
 */
package app.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TextItemContent(
    val text: String,
    val kind: Int
) {

    // Content of a TextButton (kind 0) or of a DropdownMenuItem (any other kind)
    val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            // kind is read inside the lambda, so it is checked each time the content composes.
            0 -> Text(
                text = text,
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colors.onSurface
            )
            else -> Text(text = text)
        }
    }
}
