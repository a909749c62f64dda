package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's main-thread helper (outside code): runs tasks on the main looper. */
public final class bt {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private bt() {
    }

    public static void postOnUiThread(bd task) {
        MAIN.post(task);
    }

    public static void runOnUiThread(bd task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUiThreadDelay(bd task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void a(bd task, Object token, long delayMillis) {
        MAIN.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }
}
