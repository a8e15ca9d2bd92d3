package app.bookmarks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.StateHolder
import com.ixnora.home.R

/** The state holder of the compose dialog around the content. */
val LocalStateHolder = staticCompositionLocalOf<StateHolder?> { null }

/** A [ComposeDialog]'s content: its title (dialogId, a string) and value, with its holder provided. */
@Composable
fun bindCompositionLocals(dialog: ComposeDialog) {
    CompositionLocalProvider(LocalStateHolder provides dialog.settings) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(dialog.dialogId))
            Text(dialog.settings.storedValue()?.toString().orEmpty())
        }
    }
}

/** The switch that shows or hides the translated request, [offsetX] dp from the start. */
@Composable
fun showRequestContent(showRequest: MutableState<Boolean>, offsetX: Float) {
    TextButton(onClick = { showRequest.value = !showRequest.value }, modifier = Modifier.offset(x = offsetX.dp)) {
        Text(stringResource(if (showRequest.value) R.string.translation_hide_request else R.string.translation_show_request))
    }
}
