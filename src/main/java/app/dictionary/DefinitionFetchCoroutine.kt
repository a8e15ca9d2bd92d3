/*
 * Fetches the dictionary server's search page for the word, decodes it as UTF-8 and parses it,
 * then walks the first element with class contents down to its section elements. Afterwards it
 * publishes a definition page URL for the word on the view model's state. That URL is built from
 * the word alone, so it is the same whether or not the page yields any section.
 */
package app.dictionary

import app.dispatch.DispatchMessage
import app.lambdas.HttpFetcher
import app.util.MultiHolder
import app.util.ServerUrls
import app.util.StringUtils
import org.jsoup.helper.Validate
import org.jsoup.internal.StringUtil
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator

internal data class DefinitionFetchCoroutine(
    private val word: String,
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        val url = StringUtils.concat(
            '}',
            ServerUrls.dictionary + "/dict.search?query=",
            word
        )
        val responseBody = HttpFetcher.fetch(url, 0).toString(Charsets.UTF_8)
        val holders = MultiHolder.parseSvgString(responseBody, "")
        Validate.notEmpty("contents")
        val items = Collector.collect(Evaluator.Class("contents"), holders)
        // With no contents element, section stays null and the section walk is skipped.
        val section = if (items.size > 0) items[0] else null
        if (section != null) {
            Validate.notEmpty("section")
            val sections = Collector.collect(Evaluator.Tag("section"), section)
            if (sections != null) {
                // Section texts joined line by line; the joined text is not used
                val builder = StringUtil.borrowBuilder()
                sections.forEach { child ->
                    if (builder.length != 0) {
                        builder.append("\n")
                    }
                    builder.append(child.html())
                }
                StringUtil.releaseBuilder(builder)
            }
        }

        val definitionUrl = StringUtils.concat(
            '}',
            "https://ja.dict.naver.com/#/search?query=",
            word
        )
        viewModel.state.value = DispatchMessage(definitionUrl)
    }
}
