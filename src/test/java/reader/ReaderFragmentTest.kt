package reader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
    fun showsTheBooksReadingOrder() {
        val file = File.createTempFile("book", ".epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("content.opf"))
            zip.write("""<package><manifest><item id="a" href="a.html" media-type="text/html"/></manifest><spine><itemref idref="a"/></spine></package>""".toByteArray())
            zip.putNextEntry(ZipEntry("a.html"))
            zip.write("<p>One</p>".toByteArray())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val reader = ReaderFragment.newInstance(file.path)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, reader).commitNow()
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(reader.webView).lastLoadDataWithBaseURL == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("<p>One</p>", shadowOf(reader.webView).lastLoadDataWithBaseURL.data)
    }
}
