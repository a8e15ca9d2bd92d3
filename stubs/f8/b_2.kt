// Stand-in for jsoup's HtmlTreeBuilder, whose parse(Reader, String, Parser) is package-private (and whose
// TreeBuilder type Kotlin cannot pass): F parses the input as HTML with the real jsoup, under the
// settings held by the parser holder (MultiHolder kind 9).
package f8

import app.util.MultiHolder
import org.jsoup.nodes.Document
import org.jsoup.parser.ParseSettings
import org.jsoup.parser.Parser
import java.io.Reader

class b_2 {
    fun F(input: Reader, baseUri: String?, parser: MultiHolder): Document =
        Parser.htmlParser().settings(parser.third as ParseSettings).parseInput(input, baseUri)
}
