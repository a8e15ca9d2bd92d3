/*
 * Saves the bookmarks' order through the repository, switches sortBy to BY_ORDER, then calls
 * vm.finish.
 */
package app.dictionary

import app.util.Bookmark
import app.util.SortOrder

suspend fun SortByOrderSuspend(vm: BookmarkViewModel, bookmarks: List<Bookmark>) {
    with(vm) {
        repository.sortByOrder(bookmarks)
        sortBy = SortOrder.BY_ORDER
        finish()
    }
}
