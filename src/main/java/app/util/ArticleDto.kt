package app.util

import kotlinx.serialization.Serializable

/** A saved article: its title and the address it opens at. */
@Serializable
data class ArticleDto(val title: String, val url: String)
