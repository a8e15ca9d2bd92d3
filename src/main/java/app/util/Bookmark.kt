package app.util

/**
 * A row of the bookmarks table: a bookmark, or a folder when [isDirectory].
 */
data class Bookmark(
    val id: Long,
    val parentId: Long,
    val order: Int,
    val title: String,
    val url: String,
    val isDirectory: Boolean,
) {
    /**
     * Not stored: the bookmark queries count the rows whose parent is this one. Not compared either,
     * so a folder read by a query that counts none is still the same folder.
     */
    var childCount: Int = 0

    val isFolder: Boolean get() = isDirectory

    /** What opening the bookmark loads: its address. */
    val text: String get() = url
}
