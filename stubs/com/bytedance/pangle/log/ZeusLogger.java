/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.log;

import android.util.Log;

/** The plug-in framework's log: to the system log. */
public final class ZeusLogger {
    private ZeusLogger() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
    }

    public static void errReport(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void errReport(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
