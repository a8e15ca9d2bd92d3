package app.ui2

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A text field that grows with its text up to [maxLines] lines, then scrolls; [placeholder] shows
 * while it is empty and [trailing] at its end.
 */
@Composable
fun ExpandableTextField(
    value: String,
    onValueChange: (String) -> Unit,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    modifier: Modifier = Modifier,
    maxLines: Int = 5,
    trailing: @Composable () -> Unit = {},
    placeholder: String = "",
) {
    TextField(value, onValueChange, modifier, placeholder = { Text(placeholder) }, trailingIcon = trailing, maxLines = maxLines, colors = colors)
}
