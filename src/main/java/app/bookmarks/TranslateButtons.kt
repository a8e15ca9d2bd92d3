package app.bookmarks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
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
import app.ui.compose.CallbackDispatcher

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

/** Translates with DeepL; a long press runs [onLongClick]. */
@Composable
fun translateButton(offsetX: Float, offsetY: Float, onClick: () -> Unit, onLongClick: CallbackDispatcher) =
    EngineButton(Api.DEEPL, offsetX, offsetY, onClick, onLongClick)

/** Translates with Papago; a long press runs [onLongClick]. */
@Composable
fun translatePapago(offsetX: Float, offsetY: Float, onClick: () -> Unit, onLongClick: CallbackDispatcher) =
    EngineButton(Api.PAPAGO, offsetX, offsetY, onClick, onLongClick)

/** Translates with Google; a long press runs [onLongClick]. */
@Composable
fun translateGoogle(offsetX: Float, offsetY: Float, onClick: () -> Unit, onLongClick: CallbackDispatcher) =
    EngineButton(Api.GOOGLE, offsetX, offsetY, onClick, onLongClick)

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EngineButton(engine: Api, offsetX: Float, offsetY: Float, onClick: () -> Unit, onLongClick: CallbackDispatcher) {
    Text(engine.name, Modifier.offset(offsetX.dp, offsetY.dp).combinedClickable(onLongClick = { onLongClick() }, onClick = onClick).padding(12.dp))
}
