/*
 * Collects one event's values into a JSONObject and writes them to the module's debug log. The
 * constructor copies the extras map through put, and putString, putLong, putInt and putAll all
 * funnel into that same put, which stores a null key as "" and logs instead of throwing on a
 * rejected value. Processors added by putTexture run in order only when toJson is called, so send
 * logs the processed form under the category as its tag.
 */
package analytics.params;

import app.analytics.JsonProcessor;
import app.cache.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One event of the content module: its category, tag and type, with the values put into it; send() hands it to the
 * module's log.
 */
public class EventParams {
    public final String category;
    public final String tag;
    public final String eventType;
    public final JSONObject params = new JSONObject();
    public final List<JsonProcessor> processors = new ArrayList<>();

    public EventParams(String category, String tag, String eventType, Map<String, Object> extras) {
        this.category = category;
        this.tag = tag;
        this.eventType = eventType;
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static EventParams create(String category, String tag, String eventType, Map<String, Object> extras) {
        return new EventParams(category, tag, eventType, extras);
    }

    /**
     * putString, putLong and putInt all take any Object and store it unchanged, so their names fix
     * no type.
     */
    public EventParams putString(String key, Object value) {
        return put(key, value);
    }

    public EventParams putLong(String key, Object value) {
        return put(key, value);
    }

    public EventParams putInt(String key, Object value) {
        return put(key, value);
    }

    /**
     * A null object adds nothing, and keys already present are overwritten with the new values.
     */
    public EventParams putAll(JSONObject values) {
        if (values != null) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(key, values.opt(key));
            }
        }
        return this;
    }

    public EventParams putTexture(JsonProcessor processor) {
        processors.add(processor);
        return this;
    }

    public EventParams addTextureParam(JsonProcessor processor) {
        return putTexture(processor);
    }

    /**
     * Two puts with null keys both land on "" and the second wins; a JSONException from org.json
     * is logged under the event's tag, and the builder is still returned for chaining.
     */
    public EventParams put(String key, Object value) {
        try {
            params.put(key == null ? "" : key, value);
        } catch (JSONException e) {
            DebugLog.e(tag, "bad event value", e);
        }
        return this;
    }

    /**
     * The first processor gets params itself, not a copy, and each later one gets the previous
     * one's output.
     */
    public JSONObject toJson() {
        JSONObject json = params;
        for (JsonProcessor processor : processors) {
            json = processor.process(json);
        }
        return json;
    }

    public void send() {
        DebugLog.d(category, tag + " " + eventType + " " + toJson());
    }
}
