package app.session3;

import android.os.SystemClock;

/** Remembers when the server last answered with a failure code, so that callers can hold back for a while. */
public final class RequestThrottle {
    public static volatile int lastCode;
    public static volatile long lastFailureTime;

    public static void throttle(int code) {
        if (code != 0) {
            lastCode = code;
            lastFailureTime = SystemClock.elapsedRealtime();
        }
    }
}
