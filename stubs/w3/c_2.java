// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (private there): the wrapped
// database a, as ProviderLambda kind 15 creates it.
package w3;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class c_2 {
    public FrameworkSQLiteDatabase a;
}
