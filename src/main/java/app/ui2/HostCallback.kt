package app.ui2

import androidx.compose.runtime.MutableState
import app.bookmarks.VoiceFragment

/**
 * What the host tells a dialog it registered (kind 1: a [VoiceFragment]'s reading panel): the text
 * read aloud now, shown in the panel.
 */
class HostCallback(val kind: Int, val owner: Any) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        ((owner as VoiceFragment).voices as MutableState<String>).value = text
    }
}
