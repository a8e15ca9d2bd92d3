/*
 * Defers a call of a BookmarkActionHandler on one bookmark. The argument order of the constructor
 * picks the kind. Kind 0 always calls the handler; kind 1 calls it only when the bookmark's
 * childCount is not zero.
 */
package app.bookmarks

import app.util.Bookmark

@Suppress("ArbitraryPropertyName")
class FolderAction : () -> Unit {
    val kind: Int
    val folder: Bookmark
    val owner: BookmarkActionHandler

    constructor(bookmark: Bookmark, bookmarkActionHandler: BookmarkActionHandler) {
        kind = 1
        folder = bookmark
        owner = bookmarkActionHandler
    }

    constructor(bookmarkActionHandler: BookmarkActionHandler, bookmark: Bookmark) {
        kind = 0
        owner = bookmarkActionHandler
        folder = bookmark
    }

    override fun invoke() {
        when (kind) {
            0 -> owner(folder)
            else -> if (folder.childCount != 0) owner(folder)
        }
    }
}
