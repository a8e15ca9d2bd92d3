package app.ui2

import app.voices.ArticleSnapshot

/** Told the voice chosen on a page's voice panel (VoiceFragment's third form), once it is saved. */
fun interface SelectionCallback {
    fun onVoiceSelected(voice: ArticleSnapshot)
}
