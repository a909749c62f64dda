/*
 * Non-instantiable static wrappers over android.util.Log, one per priority, plus an error variant
 * that also logs a throwable's stack trace.
 */
package app.logging.core.base.util.log;

import android.util.Log;

/** The crash SDK's log lines, written to the system log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void logLegacyInfo(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log; every
        // method here does the same.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logLegacyDebugInfo(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logLegacyWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logLegacyError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logErrorWithCause(String tag, String msg, Throwable cause) {
        Log.e(tag, String.valueOf(msg), cause);
    }
}
