// Stand-in for an AppMetrica internal (bl, not in the served SDK): what a Jd conversion gives; it carries its input.
package io.appmetrica.analytics.impl;

public class bl {
    public final G0_2 a;

    public bl(G0_2 input) {
        a = input;
    }
}
