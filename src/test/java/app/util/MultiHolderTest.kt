/*
 * Tests MultiHolder's static helpers for parsing and rendering HTML and SVG, and its instance
 * method fillTemplate, which builds a URL from pieces and formatted values. Native graphics mode
 * lets a rendered picture be drawn into a real bitmap and read back pixel by pixel. redBox is a 20
 * by 10 SVG whose 40 by 20 viewBox is fully covered by one red rect inside a group. It is used for
 * the size, pixel, reference and gzip checks.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.caverock.androidsvg.SVGParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiHolderTest {
    /**
     * Ids layer and box are the targets of the resolveReference checks below.
     */
    private val redBox = """<svg xmlns="http://www.w3.org/2000/svg" width="20" height="10" viewBox="0 0 40 20">""" +
        """<g id="layer"><rect id="box" width="40" height="20" fill="#ff0000"/></g></svg>"""

    @Test
    fun parseSvgStringParsesHtmlAgainstTheBaseUri() {
        // Fed HTML, the parser accepts unquoted attributes and unclosed tags, and resolves
        // relative links against the base URI given.
        val document = MultiHolder.parseSvgString("<div id=contents><p>one<p>two</div><a href='/w?q=x'>", "https://dict.example/")
        // HTML rules close the first p at the second, so both sit directly in the div.
        assertEquals(2, document.select("#contents > p").size)
        // The relative /w?q=x becomes absolute against the base URI.
        assertEquals("https://dict.example/w?q=x", document.selectFirst("a")!!.absUrl("href"))
    }

    @Test
    fun parseSvgThenRenderToPictureDrawsTheDocumentAtItsOwnSize() {
        val document = MultiHolder.parseSvg(redBox.byteInputStream())!!
        val picture = document.renderToPicture()
        assertEquals(20, picture.width)
        assertEquals(10, picture.height)
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(picture)
        // The 40 by 20 viewBox is scaled onto the 20 by 10 picture, so the rect fills it.
        assertEquals(Color.RED, bitmap.getPixel(19, 9))
        // A quoted reference resolves the same as a bare one, and an unknown id gives null.
        assertEquals("layer", document.resolveReference("'#layer'")!!.c)
        assertEquals("box", document.resolveReference("#box")!!.c)
        assertNull(document.resolveReference("#missing"))
    }

    @Test
    fun parseSvgReadsGzipAndRejectsBrokenXml() {
        // use closes the gzip stream, which writes its trailer before the bytes are read.
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(redBox.toByteArray()) } }
        val document = MultiHolder.parseSvg(zipped.toByteArray().inputStream())!!
        // Gzipped input is unpacked and parsed like plain text.
        assertEquals(20f, document.getIntrinsicSize().d)
        try {
            // Truncated XML throws SVGParseException instead of returning a document.
            MultiHolder.parseSvg("<svg><rect".byteInputStream())
            fail("broken XML parsed")
        } catch (expected: SVGParseException) {
        }
    }

    @Test
    fun renderToPictureSizesFromViewBoxOrFallsBackTo512() {
        fun picture(svg: String) = MultiHolder.parseSvg(svg.byteInputStream())!!.renderToPicture()
        val ns = """xmlns="http://www.w3.org/2000/svg""""
        // A missing height follows the viewBox ratio; a fractional size is rounded up.
        val derived = picture("""<svg $ns width="10.2" viewBox="0 0 100 50"/>""")
        assertEquals(11 to 6, derived.width to derived.height)
        // With only height 30 given, the 2:1 viewBox makes the width 60.
        val fromHeight = picture("""<svg $ns height="30" viewBox="0 0 100 50"/>""")
        assertEquals(60 to 30, fromHeight.width to fromHeight.height)
        // With no size and no viewBox, both sides fall back to 512.
        val unknown = picture("""<svg $ns/>""")
        assertEquals(512 to 512, unknown.width to unknown.height)
    }

    @Test
    fun fillTemplatePlacesEachValueByItsKind() {
        // The second list picks fillTemplate's arguments by position, 1 to 4. Each is formatted
        // with the matching pattern and placed between consecutive literal pieces.
        val template = MultiHolder(
            1,
            arrayListOf(1, 2, 3, 4),
            arrayListOf("https://cdn.example/", "/seg-", "-", "-", ".m4s"),
            arrayListOf("%s", "%05d", "%d", "%d")
        )
        // 7 through %05d becomes 00007; the other values print unchanged through %s and %d.
        assertEquals("https://cdn.example/video/seg-00007-128000-90000.m4s", template.fillTemplate("video", 7, 128000, 90000))
        // With no slots, the single piece comes back unchanged and the arguments are ignored.
        val plain = MultiHolder(1, arrayListOf<Int>(), arrayListOf("https://cdn.example/init.mp4"), arrayListOf<String>())
        assertEquals("https://cdn.example/init.mp4", plain.fillTemplate("video", 1, 2, 3))
    }
}
