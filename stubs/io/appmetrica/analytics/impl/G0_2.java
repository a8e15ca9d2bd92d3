// Stand-in for an AppMetrica internal (G0_2, not in the served SDK): an input SwitchDispatcher hands on;
// it carries nothing the app reads.
package io.appmetrica.analytics.impl;

public class G0_2 {
}
