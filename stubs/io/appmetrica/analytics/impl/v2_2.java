// Stand-in for an AppMetrica internal (v2_2, not in the served SDK): the read a d2_2 collector
// applies to the system's UsageStatsManager, and the memory class read from ActivityManager.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.os.Build;

public final class v2_2 {
    private v2_2() {
    }

    /** The app's standby bucket (API 28 and up), or null where the system has none. */
    public static Object c(d2_2 collector, UsageStatsManager manager) {
        return Build.VERSION.SDK_INT >= 28 ? manager.getAppStandbyBucket() : null;
    }

    /** The app's memory class in megabytes (SwitchDispatcher kind 20), or null without the service. */
    public static Object b(ActivityManager manager) {
        return manager == null ? null : manager.getMemoryClass();
    }
}
