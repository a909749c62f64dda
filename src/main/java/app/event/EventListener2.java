/*
 * Receives plain-text logs, event callbacks with a success flag, key-value pairs, and JSON events
 * or results.
 */
package app.event;

import org.json.JSONObject;

public interface EventListener2 {
    void onLog(String component, String summary, String details);

    void onEvent(boolean success, String scene, String page, String action, String label, String status, String message);

    void onPair(String key, String value);

    void onJsonEvent(boolean success, JSONObject payload);

    void onJsonResult(boolean success, JSONObject payload);
}
