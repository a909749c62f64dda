/*
 * Routes many alias methods at five log levels into one write. That write prints only while the
 * static enabled flag is set, and calls without a tag use the tag "DebugLog".
 */
package app.cache.util;

import android.util.Log;

/** The content module's log: it writes to the Android log while enabled (the SDK's debug setting turns it on). */
public final class DebugLog {
    /**
     * Read on every call, so a change takes effect at the next message; false by default, so
     * nothing prints until it is set.
     */
    public static boolean enabled;

    /**
     * log, d, debug and logDebug all write at DEBUG, and their one-argument forms use the tag
     * "DebugLog".
     */
    public static void log(String msg) { write(Log.DEBUG, "DebugLog", msg, null); }
    public static void log(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public static void log(String tag, String msg, Throwable t) { write(Log.DEBUG, tag, msg, t); }
    public static void d(String msg) { write(Log.DEBUG, "DebugLog", msg, null); }
    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, String msg, Throwable t) { write(Log.DEBUG, tag, msg, t); }
    public static void debug(String msg) { write(Log.DEBUG, "DebugLog", msg, null); }
    public static void debug(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg, Throwable t) { write(Log.DEBUG, tag, msg, t); }
    public static void logDebug(String msg) { write(Log.DEBUG, "DebugLog", msg, null); }
    public static void logDebug(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String tag, String msg, Throwable t) { write(Log.DEBUG, tag, msg, t); }
    /**
     * logVerbose is the only way in at VERBOSE.
     */
    public static void logVerbose(String msg) { write(Log.VERBOSE, "DebugLog", msg, null); }
    public static void logVerbose(String tag, String msg) { write(Log.VERBOSE, tag, msg, null); }
    public static void logVerbose(String tag, String msg, Throwable t) { write(Log.VERBOSE, tag, msg, t); }
    /**
     * i and logInfo write at INFO.
     */
    public static void i(String msg) { write(Log.INFO, "DebugLog", msg, null); }
    public static void i(String tag, String msg) { write(Log.INFO, tag, msg, null); }
    public static void i(String tag, String msg, Throwable t) { write(Log.INFO, tag, msg, t); }
    public static void logInfo(String msg) { write(Log.INFO, "DebugLog", msg, null); }
    public static void logInfo(String tag, String msg) { write(Log.INFO, tag, msg, null); }
    public static void logInfo(String tag, String msg, Throwable t) { write(Log.INFO, tag, msg, t); }
    /**
     * w, warn and logWarn write at WARN.
     */
    public static void w(String msg) { write(Log.WARN, "DebugLog", msg, null); }
    public static void w(String tag, String msg) { write(Log.WARN, tag, msg, null); }
    public static void w(String tag, String msg, Throwable t) { write(Log.WARN, tag, msg, t); }
    public static void warn(String msg) { write(Log.WARN, "DebugLog", msg, null); }
    public static void warn(String tag, String msg) { write(Log.WARN, tag, msg, null); }
    public static void warn(String tag, String msg, Throwable t) { write(Log.WARN, tag, msg, t); }
    public static void logWarn(String msg) { write(Log.WARN, "DebugLog", msg, null); }
    public static void logWarn(String tag, String msg) { write(Log.WARN, tag, msg, null); }
    public static void logWarn(String tag, String msg, Throwable t) { write(Log.WARN, tag, msg, t); }
    /**
     * e, error, logError and logException all write at ERROR; logException adds a stack trace only
     * when a Throwable is passed.
     */
    public static void e(String msg) { write(Log.ERROR, "DebugLog", msg, null); }
    public static void e(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public static void e(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void error(String msg) { write(Log.ERROR, "DebugLog", msg, null); }
    public static void error(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void logError(String msg) { write(Log.ERROR, "DebugLog", msg, null); }
    public static void logError(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void logException(String msg) { write(Log.ERROR, "DebugLog", msg, null); }
    public static void logException(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public static void logException(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }

    /**
     * The message and the throwable reach println as one string, so a single log entry holds both.
     */
    private static void write(int level, String tag, String msg, Throwable t) {
        // When disabled, nothing is formatted here, though the caller has already built its
        // argument strings.
        if (enabled) {
            // String.valueOf turns a null message into "null", and string concatenation does the
            // same when a throwable is present. The stack trace follows on a new line, e.g.
            // "failed\njava.io.IOException...".
            Log.println(level, tag, t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
        }
    }
}
