package app.epub

/** A book the reader keeps in its list: its [title] and the [url] it opens from. */
data class Bookmark(val title: String, val url: String)
