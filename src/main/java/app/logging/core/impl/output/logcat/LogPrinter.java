/*
 * Non-instantiable static wrappers over android.util.Log for error, warn and debug lines; unlike
 * the crash SDK's logger, messages reach Log unchanged, with no null conversion.
 */
package app.logging.core.impl.output.logcat;

import android.util.Log;

/** Writes the lines of {@link app.util4.Logger2} to Logcat. */
public final class LogPrinter {
    private LogPrinter() {
    }

    public static void printErrorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
