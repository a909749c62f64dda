/*
 * Declares the callback that gets each config JSONObject, on broadcast and when replayed at
 * registration.
 */
package config;

import org.json.JSONObject;

public interface UpdateListener {
    void onUpdated(JSONObject data);
}
