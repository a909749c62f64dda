/*
 * Contract for a switchable destination that receives JSON event groups keyed by a path.
 */
package analytics.event.dispatch;

import android.content.Context;

import org.json.JSONArray;

public interface EventSink {
    void dispatchEvent(String path, JSONArray group);

    boolean isActive();

    void setEnabled(boolean enabled, Context context);
}
