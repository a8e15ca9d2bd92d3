package reader

import app.epub.EpubBook
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the fragment's EPUB off the main thread, then shows its documents in reading order, one after another. */
class ReaderLoadJob(private val fragment: ReaderFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val book = withContext(Dispatchers.IO) { EpubBook.read(File(fragment.path)) }
        val text = book.spine.joinToString("\n") { String(it.data) }
        fragment.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
    }
}
