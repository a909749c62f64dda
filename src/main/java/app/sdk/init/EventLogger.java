/*
 * Sends an analytics event built from a category, a tag and an optional JSON object of extra
 * fields, through one lazily created shared instance. logEvent reads one key from the extras as
 * the event code, then builds, fills with every extra and sends an EventParams.
 */
package app.sdk.init;

import android.text.TextUtils;

import com.b.x.StringDecoder;

import analytics.params.EventParams;
import app.cache.util.JsonUtils;

import org.json.JSONObject;

public class EventLogger {

    public static volatile EventLogger instance;

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static EventLogger getInstance() {
        if (instance == null) {
            synchronized (EventLogger.class) {
                if (instance == null) {
                    instance = new EventLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 记录事件
     *
     * @param category 事件分类
     * @param tag 标签
     * @param extras 额外参数
     */
    public void logEvent(String category, String tag, JSONObject extras) {
        // Events with an empty or null category or tag are dropped without being sent.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(tag)) {
            return;
        }
        String eventCode = extras == null ?
                null : JsonUtils.getStringWithDefault(extras, StringDecoder.decodeBytes(new byte[]{}, 250),
                null);
        EventParams eventBuilder = EventParams.create(category, tag, eventCode, null);
        eventBuilder.putAll(extras);
        eventBuilder.send();
    }
}
