/*
 * Single shared logger whose logEvent writes one debug line built from the event, channel and JSON
 * only when SdkUtils.ReflectChecks.checkFlagTrue() returns true. The processors argument is not
 * used, and any Throwable is swallowed so logging can never break the caller.
 */
package app.analytics;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;

import app.cache.util.DebugLog;
import app.sdk.init.SdkUtils;
import app.text.decrypt.StringDecrypt;

import java.util.List;

import org.json.JSONObject;

public class EventLogger {
    public static EventLogger instance = new EventLogger();

    public void logEvent(String event, String channel, JSONObject json, @Nullable List<JsonProcessor> processors) {
        try {
            if (SdkUtils.ReflectChecks.checkFlagTrue()) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 131),
                        event + StringDecrypt.decrypt2(new byte[]{}, 215) + channel + StringDecoder.decodeBytes(new byte[]{}, 16) + json);
            }
        } catch (Throwable throwable) {

        }
    }
}
