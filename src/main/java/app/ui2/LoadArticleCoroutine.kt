package app.ui2

import android.os.CancellationSignal
import app.data.Article
import app.data.DaoCallable
import app.viewmodel.HighlightViewModel
import com.ixnora.home.database.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope

/** Loads an article by id and publishes its text, or an empty string if it is missing. */
class LoadArticleCoroutine(
    val viewModel: HighlightViewModel,
    val articleId: Int,
    val articleState: S.f0_2
) {
    suspend fun invoke(scope: CoroutineScope) {
        val articleDao = viewModel.appDatabase().articleDao
        // The query has one bind argument; the id is bound at index 1, widened to Long.
        val query = p3.y_2.a(1, "SELECT * FROM articles WHERE id = ?")
        query.v(1, articleId.toLong())
        val signal = CancellationSignal()
        val callable = DaoCallable(articleDao, query, 2)
        val article = i8.a_2.o(articleDao.database as AppDatabase_Impl, signal, callable) as Article?
        val text = article?.text
        // Both a missing article and null text publish an empty string, so observers never receive
        // null.
        articleState.setValue(text ?: "")
    }
}
