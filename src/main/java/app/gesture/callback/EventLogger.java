/*
 * Builds analytics events through EventParams, fills typed fields on each and sends it. logEvent
 * reports one timestamped, position- and request-tagged record. logTimedEvent reports start, end
 * and duration, but only when a start time exists.
 */
package app.gesture.callback;

import com.shell.text.StringDecoder;

import analytics.params.EventParams;
import app.sdk.core.ads.common.util.AdLogger;
import app.text.decrypt.StringDecrypt;

public class EventLogger {
    /**
     * posId is widened and stored as a long field, while reqId stays an int. A constant int 1 is
     * written between them.
     */
    public void logEvent(long timeMillis, int posId, int reqId, String type) {
        EventParams event = EventParams.create(StringDecoder.decodeBytes(new byte[]{}, 250), StringDecrypt.decrypt2(new byte[]{}, 221), type, null);
        event.putString(StringDecoder.decodeBytes(new byte[]{}, 172), StringDecrypt.decrypt2(new byte[]{}, 116));
        event.putLong(StringDecrypt.decrypt2(new byte[]{}, 177), timeMillis);
        event.putLong(StringDecoder.decodeBytes(new byte[]{}, 126), posId);
        event.putInt(StringDecrypt.decrypt2(new byte[]{}, 120), 1);
        event.putInt(StringDecoder.decodeBytes(new byte[]{}, 166), reqId);
        event.send();
    }

    public boolean logTimedEvent(long startMs, long endMs, long durationMs, String type) {
        // -1 marks a start time that was never recorded
        if (startMs == -1) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 109), StringDecrypt.decrypt2(new byte[]{}, 38));
            // Returns false with nothing sent, so callers can tell a skipped report from a sent
            // one.
            return false;
        }
        EventParams event = EventParams.create(StringDecrypt.decrypt2(new byte[]{}, 99), StringDecrypt.decrypt2(new byte[]{}, 33), type, null);
        event.putString(StringDecrypt.decrypt2(new byte[]{}, 211), StringDecrypt.decrypt2(new byte[]{}, 30));
        event.putLong(StringDecrypt.decrypt2(new byte[]{}, 138), startMs);
        event.putLong(StringDecoder.decodeBytes(new byte[]{}, 188), endMs);
        event.putLong(StringDecrypt.decrypt2(new byte[]{}, 42), durationMs);
        // The last long field is always written as zero.
        event.putLong(StringDecrypt.decrypt2(new byte[]{}, 173), 0L);
        event.send();
        // True means the event was built and send() was called.
        return true;
    }
}
