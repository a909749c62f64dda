package com.kwad.library.solder.lib;

import android.util.Log;

/** Stand-in for the ad SDK's plug-in loader log (outside code): writes to the Android log. */
public final class SolderLog {
    private SolderLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
