/*
 * Checks that DispatchFunction with selector 29 turns a Highlight into a link inside a button,
 * followed by a space. The title and address are both HTML-escaped, so <, >, & and double quotes
 * stay text.
 */
package app.ui2

import app.util.Highlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    @Test
    fun aHighlightsLinkEscapesThePagesTitleAndAddress() {
        val html = DispatchFunction(29)(Highlight("<b>Tom & \"Jerry\"</b>", "https://a.test/?q=\"x\"", ""))
        assertEquals("<button><a href=\"https://a.test/?q=&quot;x&quot;\">&lt;b&gt;Tom &amp; &quot;Jerry&quot;&lt;/b&gt;</a></button> ", html)
    }
}
