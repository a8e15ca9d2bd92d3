package app.util

/** One tag of a saved article: a key and its value. */
class ArticleTag(val key: String, val value: String)
