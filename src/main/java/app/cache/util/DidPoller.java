/*
 * Polls AppLog on the main thread until a device id appears, then reports the outcome to a
 * callback. startPolling resets the count, drops pending messages and sends message 60. Each
 * handled 60 checks AppLog.getDid: a non-empty id ends polling with success, an empty one
 * reschedules another check after 50 ms, and more than 20 tries ends with failure. Only one
 * callback is held, so a new startPolling replaces the previous callback and restarts the count.
 */
package app.cache.util;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;

public class DidPoller implements WeakHandler.Callback2 {
    public WeakHandler handler;
    public Callback callback;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built poller.
     */
    public static volatile DidPoller instance;

    public int pollCount = 0;

    public static DidPoller getInstance() {
        if (instance == null) {
            synchronized (DidPoller.class) {
                if (instance == null) {
                    instance = new DidPoller();
                }
            }
        }
        return instance;
    }

    public DidPoller() {
        // Bound to the main looper, so onMessage runs on the main thread whichever thread calls
        // startPolling.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public void startPolling(final Callback callback) {
        pollCount = 0;
        this.callback = callback;
        // Clearing pending messages first keeps two poll chains from running at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(60);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 60) {
            pollCount++;
            final String newDid = AppLog.getDid();

            if (TextUtils.isEmpty(newDid)) {
                // The 21st empty check ends polling, after 20 delays of 50 ms, roughly one second.
                if (pollCount > 20) {
                    handler.removeCallbacksAndMessages(null);
                    // Without a callback, polling stops silently and nothing is logged.
                    if (callback != null) {
                        callback.onResult(false);
                        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 167), StringDecoder.decodeBytes(new byte[]{}, 230) + pollCount);
                    }

                } else {
                    handler.sendEmptyMessageDelayed(60, 50L);
                }
            } else {
                handler.removeCallbacksAndMessages(null);
                if (callback != null) {
                    callback.onResult(true);
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 64), StringDecoder.decodeBytes(new byte[]{}, 157) + pollCount);
                }
            }
        }
    }

    public interface Callback {
        void onResult(boolean result);
    }
}
