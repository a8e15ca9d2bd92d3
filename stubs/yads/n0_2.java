// Stand-in for an internal click handler of the Yandex Mobile Ads SDK (shrunk name yads.n0_2, not
// served): ViewClickRouter kind 1 hands it a view's click with its u90. What the SDK does with the click is
// not known and nothing in the app creates this branch, so the click is taken and ignored.
package yads;

import android.view.View;

public class n0_2 {
    public static void a(n0_2 target, u90 value, View view) {
    }
}
