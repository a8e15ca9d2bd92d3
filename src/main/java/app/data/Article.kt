package app.data

/**
 * A row of the articles table: a page the user highlighted text on ([url], [title]), first at
 * [date] (milliseconds since the epoch), with its [tags] ("key::value" lines). [text] is the
 * article's highlighted passages, filled where the article is loaded whole (DaoCallable kind 2).
 */
data class Article(
    val title: String,
    val url: String,
    val date: Long,
    val tags: String = "",
    val id: Int = 0,
    val text: String? = null,
)

/** A row of the highlights table: a passage ([content]) highlighted on the article [articleId]. */
data class Highlight(
    val articleId: Int,
    val content: String,
    val id: Int = 0,
)
