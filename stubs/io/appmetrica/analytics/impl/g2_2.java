// Stand-in for an AppMetrica internal (g2_2, not in the served SDK): the error filter SwitchDispatcher hands on to:
// every error there is passes.
package io.appmetrica.analytics.impl;

public final class g2_2 {
    public static boolean a(Throwable error) {
        return error != null;
    }
}
