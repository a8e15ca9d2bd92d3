// Stand-in for an AppMetrica internal (y0_2, not in the served SDK): a task SwitchRunnable kind 14
// runs (o); nothing is sent here (no network), so the run is taken and ignored.
package io.appmetrica.analytics.impl;

public class y0_2 {
    public void o() {
    }
}
