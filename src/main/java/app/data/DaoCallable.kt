package app.data

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * A DAO query run by Room's coroutine executor; kind 2 (the only kind made): the article of
 * [query]'s first row, with its highlighted passages as its text (blank-line separated), or null.
 */
class DaoCallable(private val dao: ArticleDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val article = try {
            dao.database.query(query, null).use { dao.readArticles(it).firstOrNull() }
        } finally {
            query.release()
        }
        return article?.copy(text = dao.highlights(article.id).joinToString("\n\n") { it.content })
    }
}
