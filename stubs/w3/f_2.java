// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (private there) as ProviderLambda
// kind 15 creates it: a platform open helper that hands creation and upgrades to the Room callback,
// through the database wrapper kept in the reference holder.
package w3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class f_2 extends SQLiteOpenHelper {
    private final c_2 ref;
    private final SupportSQLiteOpenHelper.Callback callback;

    public f_2(Context context, String name, c_2 ref, SupportSQLiteOpenHelper.Callback callback) {
        super(context, name, null, callback.version);
        this.ref = ref;
        this.callback = callback;
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        if (ref.a == null) ref.a = new FrameworkSQLiteDatabase(db);
        return ref.a;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }
}
