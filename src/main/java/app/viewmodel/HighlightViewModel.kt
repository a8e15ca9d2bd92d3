package app.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.data.Article
import app.data.ArticleDao
import app.data.Highlight
import app.dictionary.GptQueryViewModel
import com.ixnora.home.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The highlights and the articles they were made on: what HighlightsActivity lists (Articles and
 * Highlights routes) and where the browser's selection menu saves a highlight.
 */
class HighlightViewModel(application: Application) : AndroidViewModel(application) {
    /** The app's database, open while this view model lives. */
    val database: AppDatabase = Room.databaseBuilder(application, AppDatabase::class.java, GptQueryViewModel.DATABASE_NAME).build()

    /** The articles, newest first. */
    val articles: MutableState<List<Article>> = mutableStateOf(emptyList())

    /** Every highlight, in the order made. */
    val highlights: MutableState<List<Highlight>> = mutableStateOf(emptyList())

    private val dao: ArticleDao get() = database.articleDao

    init {
        viewModelScope.launch(Dispatchers.IO) { reload() }
    }

    fun appDatabase(): AppDatabase = database

    /** Reads the articles and highlights again; off the main thread. One at a time, so an older read never lands last. */
    @Synchronized
    fun reload() {
        articles.value = dao.getAll()
        highlights.value = dao.highlights()
    }

    /** Deletes [article] with its highlights. */
    fun remove(article: Article): Job = viewModelScope.launch(Dispatchers.IO) {
        dao.delete(article)
        reload()
    }

    /** Saves [content] as a highlight of the page [url] (titled [title]), its article made on the first one. */
    fun addHighlight(title: String, url: String, content: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val articleId = dao.findByUrl(url)?.id ?: dao.insert(Article(title, url, System.currentTimeMillis()))
        dao.insertHighlight(Highlight(articleId, content))
        reload()
    }

    override fun onCleared() {
        database.close()
    }
}
