/*
 * Wraps a delete callback and one article into a no-argument function; every kind calls
 * deleteArticle(article) once.
 */
package app.ui2

import app.data.Article as ArticleModel

class DeleteArticleLambda(
    val deleteArticle: (ArticleModel) -> Unit,
    val article: ArticleModel,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> deleteArticle(article)
            else -> { deleteArticle(article); Unit }
        }
    }
}
