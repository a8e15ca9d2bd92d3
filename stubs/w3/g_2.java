// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper as ProviderLambda kind 15 reads it
// (private fields there): context b, name c, callback d, no-backup directory e, write-ahead logging g.
package w3;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class g_2 {
    public final Context b;
    public final String c;
    public final SupportSQLiteOpenHelper.Callback d;
    public final boolean e;
    public final boolean g;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean noBackup, boolean writeAhead) {
        b = context;
        c = name;
        d = callback;
        e = noBackup;
        g = writeAhead;
    }
}
