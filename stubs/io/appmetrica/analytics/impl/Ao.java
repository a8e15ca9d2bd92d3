// Stand-in for an AppMetrica internal (Ao, not in the served SDK): a filter of errors (SwitchDispatcher implements it).
package io.appmetrica.analytics.impl;

public interface Ao {
    boolean a(Throwable error);
}
