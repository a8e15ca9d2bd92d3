package app.bookmarks

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.SettingsScreen
import app.ui2.SelectionCallback
import app.ui2.SettingsContent

/**
 * The voice panel of the page at [searchText] (its host in the title): eVoiceList.json's voices,
 * the chosen one saved as read-aloud's voice and told to [onVoiceSelected] (through the fragment's
 * settings). Until app.ui.ScreenContent is built, its kind 16 (the same state around
 * SettingsContent 3) shows as plain Compose.
 */
@Composable
fun VoiceFragment.VoiceSelectionScreen(searchText: String, onVoiceSelected: SelectionCallback) {
    val state = remember { mutableStateOf<Any?>(settings.storedValue()) }
    val host = Uri.parse(searchText).host ?: "Unknown"
    SettingsScreen.screen(false, rememberComposableLambda(-128816238, true, SettingsContent(host, state, this, 3)))
}
