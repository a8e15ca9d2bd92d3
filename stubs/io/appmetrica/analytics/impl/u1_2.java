// Stand-in for an AppMetrica internal (u1_2, not in the served SDK): tasks SwitchRunnable kinds 12
// and 13 run (e, and a on an argument array); nothing is sent here (no network), so they are ignored.
package io.appmetrica.analytics.impl;

public class u1_2 {
    public void e() {
    }

    public static void a(Object[] arguments) {
    }
}
