/*
 * Base for typed HTTP request handlers. Subclasses implement load and onFail, and startTime holds
 * the elapsed-realtime reading taken at construction. getDataType defaults to String.
 */
package app.ads.base;

import android.os.SystemClock;

import app.sdk.ad.cache.core.net.HttpRequest;
import app.sdk.ad.cache.core.net.HttpResponse;

public abstract class AdRequestBase<T> {
    /**
     * Uses the monotonic elapsed clock, so wall-clock changes do not affect durations measured
     * from it.
     */
    public long startTime = SystemClock.elapsedRealtime();

    public abstract void load(HttpRequest request, HttpResponse<T> response);

    public abstract void onFail(HttpRequest request, int code, String msg, Throwable throwable);

    public void onLoadStart(HttpRequest request) {

    }


    /**
     * Resets startTime to now; the request argument does not change the value.
     */
    public void resetStartTime(HttpRequest request) {
        startTime = SystemClock.elapsedRealtime();
    }

    public Class<?> getDataType() {
        return String.class;
    }
}
