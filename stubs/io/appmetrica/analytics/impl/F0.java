// Stand-in for an AppMetrica internal (F0, not in the served SDK): a reporter that MultiRunnable kind 3
// hands an event's three strings. Nothing is sent (no network here), so the event is dropped.
package io.appmetrica.analytics.impl;

public class F0 {
    public static void a(F0 reporter, String first, String second, String third) {
    }
}
