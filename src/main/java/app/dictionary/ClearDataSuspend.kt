/*
 * Clears this bookmark's data in the database, then calls vm.finish.
 */
package app.dictionary

import app.util.Bookmark

suspend fun ClearDataSuspend(vm: BookmarkViewModel, bookmark: Bookmark) {
    with(vm) {
        repository.db.clearAll(bookmark)
        finish()
    }
}
