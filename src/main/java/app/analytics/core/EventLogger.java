/*
 * Contract for sinks that record errors and named events with extra data maps.
 */
package app.analytics.core;

import java.util.Map;

public interface EventLogger {
    void logError(String type, String name, String timestamp, Map<String, Object> data);

    void logEvent(String eventType, String action, String sessionId, Map<String, Object> metadata);
}
