package app.data

import app.epub.Bookmark

/** The reader's configuration: the books it keeps ([bookmarks], in the order they were added). */
class AppConfig {
    var bookmarks: List<Bookmark> = emptyList()
}
