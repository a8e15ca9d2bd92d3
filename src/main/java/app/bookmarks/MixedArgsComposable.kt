/*
 * Defers one of three composables by mode; payload must be a () -> Unit for modes 0
 * (translateNaver) and 1 (closeButton) and a ResponseMessage otherwise, or the cast throws
 * ClassCastException when composed.
 */
package app.bookmarks

import androidx.compose.runtime.Composable
import app.dispatch.DispatchMessage as ResponseMessage

class MixedArgsComposable(private val offsetX: Float, private val offsetY: Float, private val payload: Any, private val changed: Int, private val mode: Int) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> translateNaver(offsetX, offsetY, payload as () -> Unit)
            1 -> closeButton(offsetX, offsetY, payload as () -> Unit)
            else -> responseMessageText(offsetX, offsetY, payload as ResponseMessage)
        }
    }
}
