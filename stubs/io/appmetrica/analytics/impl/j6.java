// Stand-in for an AppMetrica internal (j6, not in the served SDK): a merger of two JSON objects (SwitchDispatcher implements it).
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface j6 {
    JSONObject a(JSONObject first, JSONObject second);
}
