/*
 * Immutable pair of a suggestion's link and display title.
 */
package app.search

data class SearchSuggestion(val url: String, val title: String)
