// Stand-in for an AppMetrica internal (d2_2, not in the served SDK): the collector that reads app
// usage state through UsageStatsManager (see v2_2).
package io.appmetrica.analytics.impl;

public final class d2_2 {
}
