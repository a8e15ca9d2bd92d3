/*
 * Drives the bookmarks screen of BrowserActivity and the BrowserRepository from Koin end to end.
 * It covers saving pages, dragging to reorder, keeping that order after the activity is recreated
 * and opening a bookmark from its context menu. It also covers the folders offered in the edit
 * dialog, a rejected import, and export and import round trips. Repository work finishes off the
 * main thread, so the UI tests poll through waitFor, which idles the main looper between checks
 * until a condition holds or ten seconds pass.
 */
package app.bookmarks

import actions.BrowserAction
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.view.allViews
import org.robolectric.shadows.ShadowDialog
import app.dispatch.DispatchLambda
import app.data.BrowserRepository
import app.util.Bookmark
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    /** Runs the main looper until [done] holds (the database works off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // The ten-second limit turns a condition that never becomes true into a "timed out"
        // failure instead of a hung test.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep yields to background threads, and their results are posted to the
            // main looper for the next idle to run.
            Thread.sleep(5)
        }
    }

    /**
     * Null while no fragment is added under the bookmarks tag, which lets tests wait for the
     * screen to open or to close.
     */
    private fun BrowserActivity.shown() = supportFragmentManager.findFragmentByTag(BrowserActivity.BOOKMARKS_TAG) as BookmarkFragment?

    private fun urls(list: List<Bookmark>) = list.map { it.url }

    /**
     * Read from Koin on each access, so it is the same repository instance the activity uses.
     */
    private val repository get() = GlobalContext.get().get<BrowserRepository>()

    @Test
    fun savedPagesListKeepTheirDraggedOrderAndOpen() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        var activity = controller.get()
        // Each save is awaited before the next URL opens, so the list grows one at a time: size 1
        // after a.test, size 2 after b.test.
        for ((n, url) in listOf("https://a.test/", "https://b.test/").withIndex()) {
            activity.openUrl(url)
            activity.actionDispatcher.dispatch(BrowserAction.SAVE_BOOKMARK)
            waitFor { activity.bookmarkViewModel.bookmarks.value.size == n + 1 }
        }
        activity.actionDispatcher.dispatch(BrowserAction.BOOKMARKS)
        waitFor { activity.shown() != null }
        val fragment = activity.shown()!!
        waitFor { urls(fragment.bookmarks.value) == listOf("https://a.test/", "https://b.test/") }

        // Moves the entry at position 0 to position 1, and the repository read on the next line
        // checks that the new order was stored, not just shown.
        BookmarkReorderHandler(fragment, false)(0, 1)
        waitFor { urls(runBlocking { repository.bookmarks(0) }) == listOf("https://b.test/", "https://a.test/") }

        // Recreating the activity checks that the fragment comes back and reloads the stored order
        // b, a.
        activity = controller.recreate().get()
        waitFor { activity.shown() != null }
        val restored = activity.shown()!!
        waitFor { urls(restored.bookmarks.value) == listOf("https://b.test/", "https://a.test/") }
        // Dispatches for the first bookmark with an empty point, and the next line waits for the
        // context menu fragment this opens.
        DispatchLambda(12, restored)(restored.bookmarks.value[0], Point())
        waitFor { restored.childFragmentManager.findFragmentByTag("bookmark_context_menu") != null }
        // Acts on the first bookmark from the menu; the fragment closing and the web view loading
        // b.test show that the bookmark was opened.
        BookmarkActionHandler(restored, 1)(restored.bookmarks.value[0])
        waitFor { activity.shown() == null }
        assertEquals("https://b.test/", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun aFolderIsOfferedNeitherAsItsOwnParentNorInsideItself() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // Creates F at the top and G inside F, and single() asserts that the top level holds only
        // F, which becomes the folder to edit.
        val folder = runBlocking {
            repository.addFolder("F", 0)
            repository.addFolder("G", repository.bookmarks(0).single().id)
            repository.bookmarks(0).single()
        }
        activity.actionDispatcher.dispatch(BrowserAction.BOOKMARKS)
        waitFor { activity.shown() != null }
        editBookmark(activity.shown()!!, folder)
        val spinner = (ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content) as ViewGroup).allViews.filterIsInstance<Spinner>().single()
        waitFor { spinner.adapter != null }
        // Only "Top" is offered, because F itself and G, which lies inside F, are both left out as
        // possible parents.
        assertEquals(listOf("Top"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // A file that is no bookmark file imports nothing, and says so
        shadowOf(activity.contentResolver).registerInputStream(android.net.Uri.parse("content://test/notes.txt"), "just notes".byteInputStream())
        // The shadow content resolver serves this uri as plain text, so the import must reject it
        // and show the toast.
        activity.importBookmarks(android.net.Uri.parse("content://test/notes.txt"))
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Not a bookmark file" }
    }

    @Test
    fun foldersListTheirOwnContentsAndAFileImportsAsExported() = runBlocking {
        repository.addFolder("F", 0)
        val folder = repository.bookmarks(0).single()
        repository.addBookmark("A", "https://a.test/", 0)
        repository.addBookmark("B", "https://b.test/", folder.id)
        // Each pair is a title and its childCount: F holds one bookmark and A holds none.
        val top = listOf("F" to 1, "A" to 0)
        assertEquals(top, repository.bookmarks(0).map { it.title to it.childCount })
        assertEquals(listOf("https://b.test/"), urls(repository.bookmarks(folder.id)))

        // The export is taken before clearing so that the same data can be imported again
        // afterwards.
        val file = repository.export()
        // Clearing each top-level entry also empties F's contents, which the next assertion checks
        // through F's old id.
        repository.bookmarks(0).forEach { repository.db.clearAll(it) }
        assertEquals(emptyList<String>(), urls(repository.bookmarks(folder.id)))
        repository.import(file)
        val imported = repository.bookmarks(0)
        assertEquals(top, imported.map { it.title to it.childCount })
        // The imported folder is read back by its new id from imported[0], not by the old id.
        assertEquals(listOf("https://b.test/"), urls(repository.bookmarks(imported[0].id)))
        // A file imported again follows the bookmarks there
        repository.import(file)
        // A second import adds to what is already there rather than merging, so every top-level
        // entry appears twice.
        assertEquals(top + top, repository.bookmarks(0).map { it.title to it.childCount })
    }
}
