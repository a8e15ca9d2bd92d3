package app.bookmarks

import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dictionary.Api
import app.dispatch.DispatchMessage

// The translation popup's parts, each at its offset (dp) in the popup

/** Translates with Naver. */
@Composable
fun translateNaver(offsetX: Float, offsetY: Float, onClick: () -> Unit) {
    TextButton(onClick, Modifier.offset(offsetX.dp, offsetY.dp)) { Text(Api.NAVER.name) }
}

/** Closes the popup. */
@Composable
fun closeButton(offsetX: Float, offsetY: Float, onClick: () -> Unit) {
    IconButton(onClick, Modifier.offset(offsetX.dp, offsetY.dp)) { Icon(Icons.Filled.Close, null) }
}

/** The translation (or the engine's error). */
@Composable
fun responseMessageText(offsetX: Float, offsetY: Float, message: DispatchMessage) {
    Text(message.message, Modifier.offset(offsetX.dp, offsetY.dp))
}
