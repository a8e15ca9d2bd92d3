package com.ixnora.home.database;

import app.data.BookmarkDao;
import app.data.ChatGptQueryDao;
import app.data.ArticleDao;
import app.schema.SchemaDatabase;
import app.util.HistoryDao;

/**
 * The app's Room database: bookmarks, favicons, highlights, articles, chat_gpt_query and
 * domain_configuration. Room builds it as {@link AppDatabase_Impl}.
 */
public abstract class AppDatabase extends SchemaDatabase {
    public abstract BookmarkDao getBookmarkDao();
    public abstract ChatGptQueryDao getChatGptQueryDao();
    public abstract HistoryDao getHistoryDao();
    public abstract ArticleDao getArticleDao();
}
