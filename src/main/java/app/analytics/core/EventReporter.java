/*
 * Contract for reporting typed payload maps, with a separate flush call.
 */
package app.analytics.core;

import java.util.Map;

public interface EventReporter {
    void report(String type, Map<String, ? extends Object> payload);

    void flush();
}
