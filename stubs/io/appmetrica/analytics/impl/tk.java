// Stand-in for an AppMetrica internal (tk, not in the served SDK): the database check SwitchDispatcher hands on to:
// whether the database is there and open.
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public final class tk {
    public static boolean a(SQLiteDatabase database) {
        return database != null && database.isOpen();
    }
}
