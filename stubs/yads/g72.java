// Stand-in for an internal click handler of the Yandex Mobile Ads SDK (shrunk name yads.g72, not
// served): ViewClickRouter kind 0 hands it a view's click with its CheckBox. What the SDK does with the click is
// not known and nothing in the app creates this branch, so the click is taken and ignored.
package yads;

import android.view.View;
import android.widget.CheckBox;

public class g72 {
    public static void a(g72 target, CheckBox value, View view) {
    }
}
