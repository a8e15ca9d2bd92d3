// Stand-in for DivKit's VariableMonitorView (com.yandex.div, not served): SwitchRunnable kind 7 runs its posted body
// (a), which is not public and not known. Nothing in the app creates this branch, so the run is taken
// and ignored.
package com.yandex.div.core.view2.errors;

public class VariableMonitorView {
    public static void a(VariableMonitorView target) {
    }
}
