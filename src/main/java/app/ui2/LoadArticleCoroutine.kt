/*
 * Reads one article row through Room on a coroutine and writes its text into a Compose state, so
 * the UI recomposes with the result.
 */
package app.ui2

import android.os.CancellationSignal
import androidx.compose.runtime.MutableState
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.Article
import app.data.DaoCallable
import app.viewmodel.HighlightViewModel
import com.ixnora.home.database.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope

/** Loads an article by id and publishes its text, or an empty string if it is missing. */
class LoadArticleCoroutine(
    val viewModel: HighlightViewModel,
    val articleId: Int,
    val articleState: MutableState<String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val articleDao = viewModel.appDatabase().articleDao
        // The query declares one bind argument, which bindLong fills at position 1, because bind
        // positions start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM articles WHERE id = ?", 1)
        query.bindLong(1, articleId.toLong())
        val signal = CancellationSignal()
        val callable = DaoCallable(articleDao, query, 2)
        // The callable runs outside a transaction, and the signal lets Room cancel the query if
        // the calling coroutine is cancelled.
        val article = CoroutinesRoom.execute(articleDao.database as AppDatabase_Impl, false, signal, callable) as Article?
        val text = article?.text
        // A missing row and a null text both publish the empty string.
        articleState.value = text ?: ""
    }
}
