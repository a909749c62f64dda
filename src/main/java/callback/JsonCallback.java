/*
 * Declares a callback that gets one JSONObject through its handle method.
 */
package callback;

import org.json.JSONObject;

public interface JsonCallback {
    void handle(JSONObject param);
}
