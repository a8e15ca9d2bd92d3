package app.epub

import app.data.AppConfig

/** The reader's kept books: they live in the app configuration, made on first use. */
class BookmarkManager(val configLazy: Lazy<AppConfig> = lazy { AppConfig() })
