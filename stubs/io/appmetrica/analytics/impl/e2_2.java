// Stand-in for an AppMetrica internal (e2_2, not in the served SDK): a task SwitchRunnable kind 11
// runs through its static body (a); nothing is sent here (no network), so the run is ignored.
package io.appmetrica.analytics.impl;

public class e2_2 {
    public static void a(e2_2 target) {
    }
}
