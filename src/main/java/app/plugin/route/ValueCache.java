/*
 * Keeps the latest string map in a state holder that can also be observed as a Flow, plus a
 * separately stored timestamp. The map is written and read through synchronized methods that copy
 * it on the way in and on the way out, so callers never share the stored map with the cache.
 * Passing null clears the value, and getValues then returns null.
 */
package app.plugin.route;

import app.flow.adapters.MutableState;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;

public final class ValueCache {

    private final MutableState<Map<String, String>> cache;

    /**
     * Changed only through setTimestamp; setValues leaves it alone.
     */
    private long timestamp;

    public ValueCache() {
        this.cache = new MutableState<>();
    }

    /**
     * Stores a snapshot copy, so later edits to the caller's map reach neither the cache nor its
     * Flow collectors.
     */
    public final synchronized void setValues(Map<String, String> values) {
        if (values != null) {
            this.cache.setValue(MapsKt.toMap(values));
        } else {
            this.cache.setValue(null);
        }
    }

    // Returns a copy of the cached map, or null when nothing or a failure is stored
    public final synchronized Map<String, String> getValues() {
        Map<String, String> values = this.cache.getValue();
        return values == null ? null : MapsKt.toMap(values);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final Flow<Map<String, String>> getValuesFlow() {
        return this.cache.getState().asFlow();
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
