// Stand-in for an AppMetrica internal (yo, not in the served SDK): the other JSON merge (SwitchDispatcher):
// the first object with every key of the second put over it.
package io.appmetrica.analytics.impl;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class yo {
    public static JSONObject a(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == null ? second : first;
        }
        try {
            for (Iterator<String> keys = second.keys(); keys.hasNext(); ) {
                String key = keys.next();
                first.put(key, second.get(key));
            }
        } catch (JSONException ignored) {
        }
        return first;
    }
}
