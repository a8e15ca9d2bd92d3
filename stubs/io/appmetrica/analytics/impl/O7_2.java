// Stand-in for an AppMetrica internal (O7_2, not in the served SDK): the device mode read from UiModeManager
// (SwitchDispatcher kind 15): the current mode type, or null without the service.
package io.appmetrica.analytics.impl;

import android.app.UiModeManager;

public final class O7_2 {
    public static Object a(UiModeManager manager) {
        return manager == null ? null : manager.getCurrentModeType();
    }
}
