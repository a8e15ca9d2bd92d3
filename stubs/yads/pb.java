// Stand-in for an internal click handler of the Yandex Mobile Ads SDK (shrunk name yads.pb, not
// served): ViewClickRouter kind 2 hands it a view's click with its r90. What the SDK does with the click is
// not known and nothing in the app creates this branch, so the click is taken and ignored.
package yads;

import android.view.View;

public class pb {
    public static void a(pb target, r90 value, View view) {
    }
}
