package app.dictionary

import org.junit.Assert.assertEquals
import org.junit.Test

class QueryUrlViewModelTest {
    private fun url(template: String?, text: String) =
        QueryUrlViewModel().apply { this.template = template?.let(::ErrorMessage) }.buildSearchUrl(text)

    @Test
    fun buildsTheSearchUrlFromTheTemplate() {
        // Everything after the "=" before the text is encoded, an "=" in the text included
        assertEquals("https://www.google.com/search?q=a+b%3Dc", url("https://www.google.com/search?q=%s", "a b=c"))
        // Parameters before the text's stay as they are
        assertEquals("https://www.bing.com/search?setlang=en&q=a+b%3Dc", url("https://www.bing.com/search?setlang=en&q=%s", "a b=c"))
        // Without "=", the text is encoded before it goes in
        assertEquals("https://en.wikipedia.org/wiki/a+b", url("https://en.wikipedia.org/wiki/%s", "a b"))
        assertEquals("", url(null, "a b"))
    }
}
