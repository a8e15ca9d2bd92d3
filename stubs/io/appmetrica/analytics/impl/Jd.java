// Stand-in for an AppMetrica internal (Jd, not in the served SDK): the two conversions of a G0_2 input
// into a bl that SwitchDispatcher's Sd kinds pick between; both keep the input.
package io.appmetrica.analytics.impl;

public final class Jd {
    public static bl a(G0_2 input) {
        return new bl(input);
    }

    public static bl b(G0_2 input) {
        return new bl(input);
    }
}
