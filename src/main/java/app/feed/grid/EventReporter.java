/*
 * Sends one analytics event carrying a request time, ad count and duration for an ad slot, then
 * writes a debug line with the same numbers. Callers share one lazily created reporter through
 * getInstance.
 */
package app.feed.grid;

import android.text.TextUtils;

import com.b.x.StringDecoder;

import analytics.params.EventParams;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

public class EventReporter {
    /**
     * volatile makes a thread that reads a non-null value also see a fully constructed reporter,
     * which the double-checked lock below relies on.
     */
    public static volatile EventReporter instance;

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the outer test from each creating one.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public void reportEvent(String eventType, long requestTime, long adCount, long duration, String adslot) {
        // A null or empty event type, or a request time of -1, is logged and dropped without
        // sending.
        if (TextUtils.isEmpty(eventType) || requestTime == -1L) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 183), StringDecoder.decodeBytes(new byte[]{}, 192));
            return;
        }
        // Event keys are decoded at runtime. Each value put here is attached before send().
        EventParams event = EventParams.create(eventType, StringDecrypt.decrypt(new byte[]{}, 228), adslot, null);
        event.putString(StringDecoder.decodeBytes(new byte[]{}, 172), eventType);
        event.putLong(StringDecoder.decodeBytes(new byte[]{}, 9), requestTime);
        event.putLong(StringDecrypt.decrypt(new byte[]{}, 145), adCount);
        event.putLong(StringDecrypt.decrypt(new byte[]{}, 66), duration);
        event.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 236) + requestTime + StringDecoder.decodeBytes(new byte[]{}, 231) + adCount + StringDecoder.decodeBytes(new byte[]{}, 173) + duration);
    }
}
