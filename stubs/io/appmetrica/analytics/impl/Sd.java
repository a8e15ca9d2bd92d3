// Stand-in for an AppMetrica internal (Sd, not in the served SDK): a converter of G0_2 inputs (SwitchDispatcher implements it).
package io.appmetrica.analytics.impl;

public interface Sd {
    bl a(G0_2 input);
}
