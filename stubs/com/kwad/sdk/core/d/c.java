package com.kwad.sdk.core.d;

import android.util.Log;

/** Stand-in for the ad SDK's logger (outside code): writes to the Android log. */
public class c {
    protected c() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printStackTrace(Throwable t) {
        Log.e("AdSDK", Log.getStackTraceString(t));
    }

    public static void printStackTraceOnly(Throwable t) {
        printStackTrace(t);
    }
}
