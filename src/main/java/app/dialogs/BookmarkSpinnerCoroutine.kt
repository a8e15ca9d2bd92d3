/*
 * Fills the parent-folder spinner of the bookmark form. A coroutine queries every folder bookmark,
 * sorted by title without regard to case, and puts a "Top" entry first. When the edited bookmark
 * is a folder, it removes that folder and everything below it, then picks the first selection. A
 * folder whose title matches a given name is selected; with no name, the edited bookmark's current
 * parent is selected. The filtered list goes to ChoiceSelectionListener, so spinner positions and
 * list indices must stay aligned.
 */
package app.dialogs

import android.app.Activity
import android.os.CancellationSignal
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.BrowserRepository
import app.util.Bookmark
import app.data.BookmarkFormBinding
import app.data.BookmarkQuery
import app.editor.RenderContext
import com.ixnora.home.database.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope

class BookmarkSpinnerCoroutine(val owner: RenderContext, val binding: BookmarkFormBinding, val name: String?) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = owner
        val c = m.repository as BrowserRepository
        val dao = c.database.bookmarkDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE isDirectory = 1 ORDER BY title COLLATE NOCASE ASC", 0)
        val signal = CancellationSignal()
        // CoroutinesRoom.execute runs the query outside a transaction and suspends until it
        // returns, and the signal lets Room stop the query if the coroutine is cancelled.
        val folders = CoroutinesRoom.execute(dao.db as AppDatabase_Impl, false, signal, BookmarkQuery(dao, query, 0))
        val dirList = (folders as Collection<Bookmark>).toMutableList()
        dirList.add(0, Bookmark(0, 0, 24, "Top", "", true))
        val current = m.bookmark as Bookmark
        // A folder can't be its own parent, so it leaves the choices.
        if (current.isDirectory) dirList.remove(current)
        // Nor is a folder inside it: the two would hang from each other, out of the tree
        if (current.isDirectory) {
            val inside = mutableSetOf(current.id)
            // inside.add is true only for an id not yet collected, so the loop repeats until a
            // pass finds nothing new; e.g. editing folder 5 with child 7 and grandchild 9 collects
            // {5, 7, 9} over three passes.
            while (dirList.any { it.parentId in inside && inside.add(it.id) }) {}
            dirList.removeAll { it.id in inside }
        }
        val spinner = binding.spinner as Spinner
        val names = dirList.map { it.title }
        spinner.adapter = ArrayAdapter(m.activity as Activity, android.R.layout.simple_spinner_dropdown_item, names)
        // name is the title of a folder that was just created, which should come up selected;
        // without one, the edited bookmark keeps its present parent.
        val position = if (name == null) {
            dirList.indexOfFirst { it.id == (m.bookmark as Bookmark).parentId }
        } else {
            dirList.indexOfFirst { it.title == name }
        }
        spinner.setSelection(position)
        spinner.onItemSelectedListener = ChoiceSelectionListener(m, dirList)
    }
}
