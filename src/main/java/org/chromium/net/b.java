/*
 * Fetches the child JSON object stored under a key, creating and storing an empty one when none
 * exists, so callers can write into nested objects directly.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b {
    public static JSONObject a(String key, JSONObject parent) {
        // optJSONObject also gives null when the key holds a non-object value, and that value is
        // then replaced.
        JSONObject child = parent.optJSONObject(key);
        if(child == null) {
            child = new JSONObject();
            try {
                parent.put(key, child);
                return child;
            }
            catch(JSONException e) {
                StringBuilder message = new StringBuilder();
                message.append("Failed adding a default object for key [");
                message.append(key);
                message.append("]");
                throw new IllegalArgumentException(message.toString(), e);
            }
        }
        return child;
    }
}
