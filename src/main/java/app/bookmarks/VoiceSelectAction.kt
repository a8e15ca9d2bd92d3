/*
 * Passes the stored voice to the selection callback when invoked, and both branches make the same
 * call.
 */
package app.bookmarks

import app.voices.ArticleSnapshot

class VoiceSelectAction(private val onVoiceSelected: (ArticleSnapshot) -> Unit, private val voice: ArticleSnapshot, private val mode: Int) :
    () -> Unit {
    override fun invoke(): Unit = when (mode) {
        0 -> onVoiceSelected(voice)
        else -> onVoiceSelected(voice)
    }
}
