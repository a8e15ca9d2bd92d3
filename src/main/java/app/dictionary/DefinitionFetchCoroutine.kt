package app.dictionary

import app.dispatch.DispatchMessage
import app.lambdas.HttpFetcher
import app.util.MultiHolder
import app.util.StringUtils

private data class DefinitionFetchCoroutine(
    private val word: String,
    private val viewModel: SearchViewModel
) {
    /**
     * The state always ends with the search page URL for the word, whatever the parsing finds.
     */
    suspend operator fun invoke() {
        val url = StringUtils.concat(
            '}',
            "https://dict.naver.com/dict.search?query=",
            word
        )
        val responseBody = HttpFetcher.fetch(url, 0).toString(Charsets.UTF_8)
        val holders = MultiHolder.parseSvgString(responseBody, "")
        c8.b_2.H("contents")
        val items = Q7.l_2.g(g8.g_2("contents", 8, false), holders)
        // An empty item list leaves the section null and skips the section step.
        val section = if (items.size > 0) items[0] else null
        if (section != null) {
            c8.b_2.H("section")
            val sections = Q7.l_2.g(g8.g_2("section", 2, false), section)
            if (sections != null) {
                // Section texts joined line by line; the joined text is not used
                val builder = d8.d_2.b()
                sections.forEach { child ->
                    if (builder.length != 0) {
                        builder.append("\n")
                    }
                    builder.append(child.K())
                }
                d8.d_2.h(builder)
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
