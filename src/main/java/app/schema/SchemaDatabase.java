package app.schema;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;

/**
 * A Room database whose schema a {@link SchemaCallback} creates, opens and validates. It holds what
 * the callback reads and writes: the open database (a), the database callbacks (g), and the start
 * of the invalidation tracker (l).
 */
public abstract class SchemaDatabase extends RoomDatabase {
    public SupportSQLiteDatabase a;
    public ArrayList g;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (configuration.callbacks != null) {
            g = new ArrayList(configuration.callbacks);
        }
    }

    public void l(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    /**
     * The open helper of this database's file, run through the callback's schema. identityHash is
     * the one that the callback's createAllTables stores in room_master_table.
     */
    protected SupportSQLiteOpenHelper openHelper(DatabaseConfiguration configuration, SchemaCallback callback, String identityHash) {
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, callback, identityHash, identityHash))
                .build());
    }

    /**
     * Empties the given tables in one transaction, foreign keys deferred to its end.
     */
    protected void clearTables(String... tables) {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
