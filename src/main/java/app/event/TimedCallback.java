/*
 * Receives a timed measurement in milliseconds with its source, either with JSON data or as an
 * error.
 */
package app.event;

import org.json.JSONObject;

public interface TimedCallback {

  void onTimed(long milliseconds, String source, JSONObject data);

  void onTimedError(long milliseconds, String source);

}
