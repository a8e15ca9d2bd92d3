// Stand-in for a Material Components time-picker internal (shrunk timepicker.e_2, not in the served
// 1.4.0): SwitchRunnable kind 2 asks it to refresh (l); it has nothing to show here.
package com.google.android.material.timepicker;

public class e_2 {
    public void l() {
    }
}
