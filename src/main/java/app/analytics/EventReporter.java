/*
 * Builds an event's JSON parameters from the caller's fields plus standard ones taken from
 * AdListenerHolder and PushChannelUtils, runs the optional processor chain over them, then sends
 * the event through AppLog.onEventV3 and hands the same data to EventLogger. Building and sending
 * are split so buildEventParams can also be used on its own.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;

import app.cache.util.JsonUtils;
import app.cache.util.PushChannelUtils;
import app.sdk.init.AdListenerHolder;
import app.text.decrypt.StringDecrypt;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 事件上报器
 * <p>
 * 负责构建和发送埋点事件，支持：
 * 1. 标准字段自动填充（openId、sdkVersion、channel等）
 * 2. 使用JsonProcessor扩展自定义字段
 * </p>
 */
public final class EventReporter {
    /**
     * Shared instance used in place of constructing reporters.
     */
    public static EventReporter instance = new EventReporter();

    /**
     * 构建事件参数JSON
     *
     * @param channel 渠道标识
     * @param json    扩展字段（可选）
     * @return 填充标准字段后的完整JSON对象
     */
    @NonNull
    public final JSONObject buildEventParams(final String channel, @Nullable JSONObject json) {
        // A null input is replaced by a new object, so the result is never null; otherwise the
        // caller's own object is filled and returned.
        if (json == null) {
            json = JsonUtils.newJSONObject();
        }

        // Any Throwable while filling is swallowed, so a partly filled object can be returned.
        try {
            String openId = AdListenerHolder.getInstance().getOpenId();
            int sdkVersion = AdListenerHolder.getInstance().getRefreshInterval();
            // Formatted with the default locale from the refresh interval value and the open id
            // read just above.
            String diyParam = String.format(Locale.getDefault(), StringDecrypt.decrypt2(new byte[]{}, 78), Integer.valueOf(sdkVersion), openId);
            // 填充标准字段
            JsonUtils.putObject(json, StringDecrypt.decrypt2(new byte[]{}, 215), StringDecoder.decodeBytes(new byte[]{}, 59));
            JsonUtils.putObject(json, StringDecrypt.decrypt2(new byte[]{}, 63), StringDecrypt.decrypt2(new byte[]{}, 33));
            JsonUtils.putObject(json, StringDecoder.decodeBytes(new byte[]{}, 43), openId);
            JsonUtils.putInt(json, StringDecoder.decodeBytes(new byte[]{}, 171), sdkVersion);
            JsonUtils.putObject(json, StringDecoder.decodeBytes(new byte[]{}, 105), diyParam);
            // The raw channel is mapped through PushChannelUtils before being stored.
            JsonUtils.putObject(json, StringDecoder.decodeBytes(new byte[]{}, 109), PushChannelUtils.getChannel(channel));
        } catch (Throwable throwable) {

        }
        return json;
    }

    /**
     * 上报事件（主调度方法）
     * <p>
     * 调用流程：
     * 1. 构建标准字段JSON
     * 2. 应用JsonProcessor处理器（如果有）
     * 3. 调用AppLog.onEventV3发送事件
     * 4. 同时交给EventLogger
     * </p>
     *
     * @param event          事件名称
     * @param channel        渠道标识
     * @param json           扩展字段（可选）
     * @param jsonProcessors 处理链（可选，null表示不处理）
     */
    public void reportEvent(String event, String channel, JSONObject json, @Nullable List<JsonProcessor> jsonProcessors) {
        // A null or empty event name sends and logs nothing.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // 构建标准事件参数
        json = buildEventParams(channel, json);

        // 应用处理链（用于扩展自定义字段）
        if (jsonProcessors != null && !jsonProcessors.isEmpty()) {
            for (JsonProcessor processor : jsonProcessors) {
                if (processor != null) {
                    // Each processor receives the previous one's output and may replace the
                    // object; null entries are skipped.
                    json = processor.process(json);
                }
            }
        }

        // 上报到火山引擎AppLog SDK
        AppLog.onEventV3(StringDecrypt.decrypt2(new byte[]{}, 58) + event, json);

        // 同时交给EventLogger
        EventLogger.instance.logEvent(event, channel, json, jsonProcessors);
    }
}
