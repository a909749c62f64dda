/*
 * Contract for receiving a named event together with a map of extra values.
 */
package app.ads.log;

import java.util.Map;

public interface EventLogListener {
    void logEvent(String event, Map<String, Object> map);
}
