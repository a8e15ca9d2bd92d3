/*
 * Builds a minimal EPUB in a temp file, with a content.opf whose spine lists a single item,
 * a.html. It hands the file to BrowserActivity through an ACTION_VIEW intent with the EPUB MIME
 * type. It then waits until a ReaderFragment's web view was loaded with that chapter's HTML.
 */
package reader

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ixnora.home.activity.BrowserActivity
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderFragmentTest {
    @Test
    fun anEpubGivenToTheBrowserShowsItsReadingOrder() {
        val file = File.createTempFile("book", ".epub")
        // use closes the zip, which ends the last entry and writes the archive's directory before
        // the browser reads the file.
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("content.opf"))
            zip.write("""<package><manifest><item id="a" href="a.html" media-type="text/html"/></manifest><spine><itemref idref="a"/></spine></package>""".toByteArray())
            zip.putNextEntry(ZipEntry("a.html"))
            zip.write("<p>One</p>".toByteArray())
        }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/epub+zip")
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, view).setup().get()
        // Loading the book runs in the background. The loop polls in real time, sleeping 20 ms and
        // idling the main looper, until data arrives or 20 s pass. On timeout, reader()!! or the
        // data check fails.
        val deadline = System.currentTimeMillis() + 20_000
        fun reader() = browser.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().firstOrNull()
        while (reader()?.let { shadowOf(it.webView).lastLoadDataWithBaseURL } == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("<p>One</p>", shadowOf(reader()!!.webView).lastLoadDataWithBaseURL.data)
    }
}
