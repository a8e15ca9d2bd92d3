/*
 * Captures a visibility state and a horizontal offset so showRequestContent can be composed with
 * them later.
 */
package app.bookmarks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ShowRequestComposable(private val showRequest: MutableState<Boolean>, private val offsetX: Float, private val changed: Int) {

    @Composable
    operator fun invoke() {
        showRequestContent(showRequest, offsetX)
    }
}
