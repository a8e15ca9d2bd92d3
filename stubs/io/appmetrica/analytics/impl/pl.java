// Stand-in for an AppMetrica internal (pl, not in the served SDK): the SIM facts read from SubscriptionManager
// (SwitchDispatcher kind 18): the active subscriptions' count limit, or null without the service.
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionManager;

public final class pl {
    public static Object b(SubscriptionManager manager) {
        return manager == null ? null : manager.getActiveSubscriptionInfoCountMax();
    }
}
