package app.util

/** Where a saved list's search mode and label come from: the look-up settings in [Default]. */
enum class SearchMode { Default }

/** A saved list's name, description and search mode and label. */
data class SearchConfig(val id: Long, val name: String, val description: String, val mode: SearchMode, val label: String)
