// Stand-in for DivKit's DivTransitionHandler (com.yandex.div, not served): SwitchRunnable kind 1 runs its posted body
// (a), which is not public and not known. Nothing in the app creates this branch, so the run is taken
// and ignored.
package com.yandex.div.core.view2.animations;

public class DivTransitionHandler {
    public static void a(DivTransitionHandler target) {
    }
}
