package app.browser

import app.util.ArticleDto

/** Builds the address an article opens at; [article] is the one last handed to it. */
class UrlBuilder {
    var article: ArticleDto? = null

    companion object {
        /**
         * The address of [article] (or else the builder's own), resolved against [base] unless bit 1
         * of [defaults] says no base was given.
         */
        fun buildUrl(builder: UrlBuilder, base: String?, article: ArticleDto?, defaults: Int): String {
            val url = (article ?: builder.article)?.url.orEmpty()
            return if (defaults and 1 != 0 || base == null) url else java.net.URI(base).resolve(url).toString()
        }
    }
}
