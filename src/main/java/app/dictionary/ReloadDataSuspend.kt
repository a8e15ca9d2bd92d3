/*
 * Reloads the bookmark in the database, calls vm.finish, then runs onDone last.
 */
package app.dictionary

import app.util.Bookmark

suspend fun ReloadDataSuspend(vm: BookmarkViewModel, bookmark: Bookmark, onDone: () -> Unit) {
    with(vm) {
        repository.db.reload(bookmark)
        finish()
        onDone()
    }
}
