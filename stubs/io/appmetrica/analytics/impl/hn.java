// Stand-in for an AppMetrica internal (hn, not in the served SDK): the screen facts read from an activity
// (SwitchDispatcher kind 17): its window's display rotation, or null without an activity.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class hn {
    public static Object b(Activity activity) {
        return activity == null ? null : activity.getWindowManager().getDefaultDisplay().getRotation();
    }
}
