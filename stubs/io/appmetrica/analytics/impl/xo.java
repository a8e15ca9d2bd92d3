// Stand-in for an AppMetrica internal (xo, not in the served SDK): one of two JSON merges (SwitchDispatcher kind 21):
// the first object with the second's keys added where the first lacks them.
package io.appmetrica.analytics.impl;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class xo {
    public static JSONObject a(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == null ? second : first;
        }
        try {
            for (Iterator<String> keys = second.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!first.has(key)) {
                    first.put(key, second.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return first;
    }
}
