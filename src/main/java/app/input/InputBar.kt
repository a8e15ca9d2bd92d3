/*
 * Lays out a one-line text field and two icon buttons in a row, centred vertically. The text lives
 * in the caller's MutableState, so the caller can set what the field shows. The caller's
 * FocusRequester can move focus into the field.
 */
package app.input

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction

/**
 * A one-line text input: each change goes to [text] and [onTextChange], Go submits the text to
 * [onTextSubmit]; the buttons paste ([onPasteClick]) and go down ([onDownClick]).
 */
@Composable
fun InputBar(
    focusRequester: FocusRequester,
    text: MutableState<String>,
    onTextSubmit: (String) -> Unit,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    onPasteClick: () -> Unit,
    onDownClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The change lambda writes the state before it calls onTextChange, so a callback that
        // reads text.value sees the new text. Go submits text.value at press time, so it gets the
        // latest edit. Weight 1f gives the field all the width the two buttons leave.
        TextField(
            text.value,
            { text.value = it; onTextChange(it) },
            Modifier.weight(1f).focusRequester(focusRequester),
            enabled = enabled,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { onTextSubmit(text.value) }),
        )
        IconButton(onPasteClick, enabled = enabled) { Icon(Icons.Filled.Create, null) }
        // Unlike paste, this button ignores enabled and stays clickable while the field is
        // disabled.
        IconButton(onDownClick) { Icon(Icons.Filled.KeyboardArrowDown, null) }
    }
}
