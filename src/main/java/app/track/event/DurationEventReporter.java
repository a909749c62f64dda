/*
 * Logs a duration through DebugLog, then sends it as an analytics event keyed by the caller's
 * event code, adding the code, the duration and two fixed key-value pairs.
 */
package app.track.event;

import com.b.x.StringDecoder;

import app.cache.util.DebugLog;

import analytics.params.EventParams;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class DurationEventReporter {

    /**
     * The duration is logged and sent unchanged as a long, with no check on its range or sign;
     * eventCode is both the event's first argument and a separate string field.
     */
    public static void reportDuration(String eventCode, String area, long duration,
                                      Map<String, Object> extraMap) {
        DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 75), StringDecrypt.decrypt2(new byte[]{}, 115) + duration);
        EventParams params = EventParams.create(eventCode, StringDecoder.decodeBytes(new byte[]{}, 128), area, extraMap);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 68), eventCode);
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 212), duration);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 43), StringDecoder.decodeBytes(new byte[]{}, 28));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 191), StringDecrypt.decrypt2(new byte[]{}, 108));
        params.send();
    }
}
