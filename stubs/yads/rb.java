// Stand-in for an internal click target of the Yandex Mobile Ads SDK (shrunk name yads.rb, not served):
// ViewClickListener hands it a view's click. What the SDK does with the click is not known and nothing
// in the app creates this branch, so the click is taken and ignored.
package yads;

import android.view.View;

public class rb {
    public static void a(rb target, View view) {
    }
}
