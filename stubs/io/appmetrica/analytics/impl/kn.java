// Stand-in for an AppMetrica internal (kn, not in the served SDK): a check on a database (SwitchDispatcher implements it).
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public interface kn {
    boolean a(SQLiteDatabase database);
}
