package app.bookmarks

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.callComposable

/** The reading panel of a [VoiceFragment] made with a browser action: the text read aloud now. */
class UpdateListLambda(private val fragment: VoiceFragment, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, changed) {
        Text((fragment.voices as MutableState<String>).value, Modifier.padding(12.dp))
    }
}
