/*
 * Gives Room the concrete database: the open helper is built around a SchemaCallback bound to this
 * instance, the invalidation tracker watches the tables in TABLES, and each DAO getter builds its
 * DAO on first use and keeps it. The getters use double-checked locking on this instance, and
 * clearAllTables empties the same table list the tracker watches.
 */
package com.ixnora.home.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.BookmarkDao;
import app.data.ChatGptQueryDao;
import app.data.ArticleDao;
import app.schema.SchemaCallback;
import app.util.HistoryDao;

/**
 * Room's implementation of {@link AppDatabase}: version 6 of the schema that {@link SchemaCallback}
 * keeps.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The invalidation tracker and clearAllTables both take this array, so a table left out of it
     * is neither observed nor cleared by this class.
     */
    private static final String[] TABLES = {"bookmarks", "favicons", "highlights", "articles", "chat_gpt_query", "domain_configuration"};
    /**
     * volatile lets the unlocked null check see a DAO that another thread set inside the
     * synchronized block.
     */
    private volatile BookmarkDao bookmarkDao;
    private volatile ChatGptQueryDao chatGptQueryDao;
    private volatile HistoryDao historyDao;
    private volatile ArticleDao articleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return openHelper(configuration, new SchemaCallback(this), "d067e9675cab364b48b87e6ab89093e1");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public BookmarkDao getBookmarkDao() {
        if (bookmarkDao == null) {
            synchronized (this) {
                // Checked again under the lock so that a thread which waited for the monitor finds
                // the DAO just built and keeps it, leaving one DAO per field.
                if (bookmarkDao == null) bookmarkDao = new BookmarkDao(this);
            }
        }
        return bookmarkDao;
    }

    public ChatGptQueryDao getChatGptQueryDao() {
        if (chatGptQueryDao == null) {
            synchronized (this) {
                if (chatGptQueryDao == null) chatGptQueryDao = new ChatGptQueryDao(this);
            }
        }
        return chatGptQueryDao;
    }

    @Override
    public HistoryDao getHistoryDao() {
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new HistoryDao(this);
            }
        }
        return historyDao;
    }

    @Override
    public ArticleDao getArticleDao() {
        if (articleDao == null) {
            synchronized (this) {
                if (articleDao == null) articleDao = new ArticleDao(this);
            }
        }
        return articleDao;
    }

    @Override
    public void clearAllTables() {
        clearTables(TABLES);
    }
}
