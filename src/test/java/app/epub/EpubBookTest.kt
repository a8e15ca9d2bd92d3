/*
 * Writes a small EPUB zip to a temporary file and checks that EpubBook.read resolves manifest
 * hrefs against the folder holding content.opf, decodes them, and loads each spine entry's bytes
 * in reading order.
 */
package app.epub

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpubBookTest {
    @Test
    fun readsTheManifestItemsAndTheReadingOrder() {
        val file = File.createTempFile("book", ".epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) = zip.run { putNextEntry(ZipEntry(name)); write(text.toByteArray()); closeEntry() }
            put("mimetype", "application/epub+zip")
            // %20 decodes to a space while + stays a plus, so c1 maps to the zip entry "chapter
            // 1+2.xhtml". The ../ climbs out of OEBPS, so the cover resolves to Images/cover.png.
            // An item with no properties attribute gets an empty string.
            put("OEBPS/content.opf", """<package xmlns="http://www.idpf.org/2007/opf"><manifest>
                <item id="c1" href="Text/chapter%201+2.xhtml" media-type="application/xhtml+xml"/>
                <item id="cover" href="../Images/cover.png" media-type="image/png" properties="cover-image"/>
                </manifest><spine><itemref idref="c1"/></spine></package>""")
            put("OEBPS/Text/chapter 1+2.xhtml", "<html>One</html>")
        }
        val book = EpubBook.read(file)
        assertEquals(
            listOf(ManifestItem("c1", "OEBPS/Text/chapter 1+2.xhtml", "application/xhtml+xml", ""), ManifestItem("cover", "Images/cover.png", "image/png", "cover-image")),
            book.items,
        )
        // The spine lists only c1, so its data must be that chapter's text.
        assertEquals(listOf("<html>One</html>"), book.spine.map { String(it.data) })
    }
}
