// Stand-in for an internal click handler of the Yandex Mobile Ads SDK (shrunk name yads.q90, not
// served): ViewClickListener kind 1 hands it a view's click on a yads.bc1. What the SDK does with the
// click is not known and nothing in the app creates this branch, so the click is taken and ignored.
package yads;

import android.view.View;

public class q90 {
    public static void a(bc1 target, View view) {
    }
}
