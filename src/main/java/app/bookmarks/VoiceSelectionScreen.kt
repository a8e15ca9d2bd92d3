package app.bookmarks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui2.SelectionCallback
import app.ui.ScreenContent

/**
 * The voice panel of the page at [searchText] (its host in the title): ScreenContent kind 16, which
 * reads the page from the fragment's arg and tells the chosen voice to [onVoiceSelected] through the
 * fragment's settings.
 */
@Composable
fun VoiceFragment.VoiceSelectionScreen(searchText: String, onVoiceSelected: SelectionCallback) {
    ScreenContent(16, this).invoke(currentComposer, 0)
}
