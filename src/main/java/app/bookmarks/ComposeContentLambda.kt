/*
 * Holds the position, click handler and dispatcher for a translate button, then picks which button
 * to draw by mode when composed: 0 the generic button, 1 Papago and any other value Google.
 */
package app.bookmarks

import androidx.compose.runtime.Composable
import app.ui.compose.CallbackDispatcher

class ComposeContentLambda(
    private val offsetX: Float,
    private val offsetY: Float,
    private val onClick: () -> Unit,
    private val modifier: CallbackDispatcher,
    private val changed: Int,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> translateButton(offsetX, offsetY, onClick, modifier)
            1 -> translatePapago(offsetX, offsetY, onClick, modifier)
            else -> translateGoogle(offsetX, offsetY, onClick, modifier)
        }
    }
}
