// Stand-in for WorkManager's Room-generated WorkDatabase_Impl: version 12 of the work schema that
// app.schema.SchemaCallback (variant 0) keeps. See README.
package androidx.work.impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.schema.SchemaCallback;

/**
 * Unlike the generated WorkManager class, this stub has no DAO getters such as workSpecDao.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
    public static int v;
    private static final String[] TABLES = {"Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return openHelper(configuration, new SchemaCallback(this), "c103703e120ae8cc73c9248622f3cd1e");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        clearTables(TABLES);
    }
}
