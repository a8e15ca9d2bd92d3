// Stand-in for an AppMetrica internal (L0_2, not in the served SDK): a reporter that MultiRunnable kind
// 4 hands a plugin error. Nothing is sent (no network here), so the error is dropped.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class L0_2 {
    public static void a(L0_2 reporter, String first, String second, PluginErrorDetails details) {
    }
}
