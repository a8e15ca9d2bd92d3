package app.util

/** A row of the bookmarks table: a bookmark, or a folder when [isDirectory]. */
data class Bookmark(
    val id: Long,
    val parentId: Long,
    val order: Int,
    val title: String,
    val url: String,
    val isDirectory: Boolean
)
