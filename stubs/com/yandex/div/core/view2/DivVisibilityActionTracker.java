// Stand-in for DivKit's DivVisibilityActionTracker (com.yandex.div, not served): SwitchRunnable kind 0 runs its posted body
// (a), which is not public and not known. Nothing in the app creates this branch, so the run is taken
// and ignored.
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
    public static void a(DivVisibilityActionTracker target) {
    }
}
