package app.bookmarks

import androidx.compose.runtime.MutableState
import app.dictionary.SearchViewModel
import app.ui.StateValues
import kotlinx.coroutines.delay

class DelayedTextCoroutine(private val viewModel: SearchViewModel, private val text: Any?, private val state: MutableState<Any?>) {
    suspend fun run() {
        viewModel.detectLanguage()
        // Shows a temporary value for one second, then restores the original
        state.value = StateValues.temporary()
        delay(1000L)
        // Cancellation during the delay skips this line and leaves the temporary value shown.
        state.value = text
    }
}
