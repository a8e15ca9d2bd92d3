package bookmark

import androidx.activity.result.ActivityResultLauncher

/** Starts the bookmark file's document picker [launcher]: kind 0 creates the file to export to, 1 opens one to import. */
class BookmarkFileAction(val launcher: ActivityResultLauncher<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = when (kind) {
        0 -> (launcher as ActivityResultLauncher<String>).launch("bookmarks.json")
        else -> (launcher as ActivityResultLauncher<Array<String>>).launch(arrayOf("*/*"))
    }
}
