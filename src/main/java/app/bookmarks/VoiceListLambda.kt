package app.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.voices.ArticleSnapshot
import java.util.Locale

/**
 * The voice list of a [VoiceFragment] made with a voice-list listener: eVoiceList.json's voices; a
 * tap hands the voice to the listener and closes the dialog.
 */
class VoiceListLambda(private val fragment: VoiceFragment, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, changed) {
        LazyColumn(Modifier.padding(8.dp)) {
            items(fragment.voices as List<ArticleSnapshot>) { voice ->
                val label = "${Locale.forLanguageTag(voice.languageTag()).displayName} ${voice.voiceName()}"
                val select = VoiceSelectAction(fragment.arg as (ArticleSnapshot) -> Unit, voice, kind)
                Text(label, Modifier.testTag(label).clickable { select(); fragment.dismiss() }.padding(8.dp))
            }
        }
    }
}
