/*
 * Draws the find-in-page bar: a single-line search field, then previous, next and close buttons in
 * one 50 dp row. The field's text lives in a MutableState taken from LocalFindText when a provider
 * sets one. Otherwise it lives in one remembered here, which starts empty each time the bar enters
 * the composition. Each edit writes that state first and then reports the new text through
 * onTextChanged. The arrow buttons and the keyboard's search key only call the caller's navigation
 * callbacks.
 */
package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.components.ActionIcon
import com.ixnora.home.R

/** The find-in-page bar that compiled-form Java (app.ui.ScreenContent) calls. */
object FindBarComponents {
    /** The field's text, when its view (SearchBarView) holds it. */
    val LocalFindText = compositionLocalOf<MutableState<String>?> { null }

    /**
     * A text field whose every change goes to [onTextChanged] (the page marks the matches), buttons to
     * the previous ([onUpClick]) and next ([onDownClick]) match, and one that closes the bar.
     */
    @JvmStatic
    @Composable
    fun FindBarContent(
        focusRequester: FocusRequester,
        onTextChanged: (String) -> Unit,
        onCloseClick: () -> Unit,
        onUpClick: () -> Unit,
        onDownClick: () -> Unit
    ) {
        // With a provided state, the text outlives this composable and can be read or set by
        // whoever provides it.
        val text = LocalFindText.current ?: remember { mutableStateOf("") }
        Row(
            modifier = Modifier.fillMaxWidth().height(50.dp).background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hint is drawn in front of the inner field only while the text is empty. The
            // keyboard's search action does the same as the next-match button.
            BasicTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    onTextChanged(it)
                },
                modifier = Modifier.weight(1f).padding(start = 8.dp).focusRequester(focusRequester),
                textStyle = TextStyle.Default.copy(color = MaterialTheme.colors.onSurface),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onDownClick() }),
                singleLine = true,
                decorationBox = { field ->
                    if (text.value.isEmpty()) Text(stringResource(R.string.browser_find_hint), color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f))
                    field()
                }
            )
            // The row's order is previous, next, close. Each button gets a string resource id for
            // its label.
            ActionIcon(Icons.Filled.KeyboardArrowUp, R.string.find_previous, onUpClick)
            ActionIcon(Icons.Filled.KeyboardArrowDown, R.string.find_next, onDownClick)
            ActionIcon(Icons.Filled.Close, R.string.find_close, onCloseClick)
        }
    }
}
