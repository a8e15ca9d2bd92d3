/*
 * Handles a tapped bookmark according to kind. Kind 0 goes back one folder. Kind 1 opens a folder,
 * or selects a leaf bookmark and saves it as the last one. Any other kind opens a leaf bookmark.
 * Folder moves push or pop the view model's folder stack and then call loadFolder to refresh.
 */
package app.bookmarks

import app.util.Bookmark

class BookmarkActionHandler(val owner: BookmarkFragment, val kind: Int) : (Bookmark) -> Unit {
    override fun invoke(it: Bookmark) {
        owner.run {
            when (kind) {
                0 -> {
                    // Go up one folder, the root stays on the stack
                    val folderStack = bookmarkViewModel.folderStack
                    if (folderStack.size > 1) {
                        folderStack.pop()
                        bookmarkViewModel.loadFolder()
                    }
                }

                1 -> if (!it.isFolder) {
                    onBookmarkSelected(it.text)
                    preferences().saveLastBookmark(it)
                    dialog?.dismiss()
                } else {
                    bookmarkViewModel.folderStack.push(it)
                    bookmarkViewModel.loadFolder()
                }

                else -> {
                    // The dialog is closed whether or not the bookmark is a folder; a folder is
                    // simply not opened.
                    if (!it.isFolder) onBookmarkOpen(it.id, it.text, true)
                    dialog?.dismiss()
                }
            }
        }
    }
}
