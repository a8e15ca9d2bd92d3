// Stand-in for androidx.activity's ActivityResultRegistry as ActionRunnable modes 2/3 read it: the
// request-code keys (a), callbacks (e_3), pending results (g, f) and launched keys (d) are private
// there. a(int, int, Intent) delivers a result the way the real dispatchResult does.
package e;

import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, e_2<?>> e_3 = new HashMap<>();
    public final Bundle g = new Bundle();
    public final Map<String, Object> f = new HashMap<>();
    public final List<String> d = new ArrayList<>();

    /** Hands the result of request [code] to its callback, or keeps it pending. */
    @SuppressWarnings("unchecked")
    public boolean a(int code, int resultCode, Intent data) {
        String key = a.get(code);
        if (key == null) {
            return false;
        }
        e_2<?> entry = e_3.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            ((ActivityResultCallback<ActivityResult>) entry.a).onActivityResult(new ActivityResult(resultCode, data));
        } else {
            d.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
