// Stand-in for androidx.activity's ActivityResultRegistry.CallbackAndContract (package-private): the
// callback (a) a registered key's results go to.
package e;

import androidx.activity.result.ActivityResultCallback;

public class e_2<O> {
    public final ActivityResultCallback<O> a;

    public e_2(ActivityResultCallback<O> callback) {
        a = callback;
    }
}
