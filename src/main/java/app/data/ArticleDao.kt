package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

/** Reads and writes the articles and highlights tables of [database]. */
class ArticleDao(val database: RoomDatabase) {
    /** Every article, newest first. */
    fun getAll(): List<Article> = database.query("SELECT * FROM articles ORDER BY date DESC, id DESC", null).use { readArticles(it) }

    fun findByUrl(url: String): Article? =
        database.query("SELECT * FROM articles WHERE url = ?", arrayOf(url)).use { readArticles(it).firstOrNull() }

    /** Adds an article under a new id and returns that id. */
    fun insert(article: Article): Int {
        val values = ContentValues()
        values.put("title", article.title)
        values.put("url", article.url)
        values.put("date", article.date)
        values.put("tags", article.tags)
        return database.openHelper.writableDatabase.insert("articles", SQLiteDatabase.CONFLICT_ABORT, values).toInt()
    }

    /** Deletes [article] with its highlights (whether or not the database enforces the foreign key's cascade). */
    fun delete(article: Article) {
        val db = database.openHelper.writableDatabase
        db.delete("highlights", "articleId = ?", arrayOf(article.id))
        db.delete("articles", "id = ?", arrayOf(article.id))
    }

    /** The highlights, of the article [articleId] or of all articles when null, in the order made. */
    fun highlights(articleId: Int? = null): List<Highlight> {
        val cursor = if (articleId == null) database.query("SELECT * FROM highlights ORDER BY id", null)
            else database.query("SELECT * FROM highlights WHERE articleId = ? ORDER BY id", arrayOf(articleId))
        return cursor.use {
            val article = it.getColumnIndexOrThrow("articleId")
            val content = it.getColumnIndexOrThrow("content")
            val id = it.getColumnIndexOrThrow("id")
            buildList { while (it.moveToNext()) add(Highlight(it.getInt(article), it.getString(content), it.getInt(id))) }
        }
    }

    fun insertHighlight(highlight: Highlight): Long {
        val values = ContentValues()
        values.put("articleId", highlight.articleId)
        values.put("content", highlight.content)
        return database.openHelper.writableDatabase.insert("highlights", SQLiteDatabase.CONFLICT_ABORT, values)
    }

    /** The articles of [cursor]'s rows. */
    fun readArticles(cursor: Cursor): List<Article> {
        val title = cursor.getColumnIndexOrThrow("title")
        val url = cursor.getColumnIndexOrThrow("url")
        val date = cursor.getColumnIndexOrThrow("date")
        val tags = cursor.getColumnIndexOrThrow("tags")
        val id = cursor.getColumnIndexOrThrow("id")
        return buildList {
            while (cursor.moveToNext()) {
                add(Article(cursor.getString(title), cursor.getString(url), cursor.getLong(date), cursor.getString(tags), cursor.getInt(id)))
            }
        }
    }
}
