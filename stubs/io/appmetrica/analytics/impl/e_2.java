// Stand-in for an AppMetrica internal (e_2, not in the served SDK): a task SwitchRunnable kind 10
// runs (a); nothing is sent here (no network), so the run is taken and ignored.
package io.appmetrica.analytics.impl;

public class e_2 {
    public void a() {
    }
}
