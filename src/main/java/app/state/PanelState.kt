package app.state

import app.voices.ArticleSnapshot

/** The voice panel of a page: the voices offered and the one chosen. */
data class PanelState(val voices: List<ArticleSnapshot>, val selected: ArticleSnapshot)
