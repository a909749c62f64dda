/*
 * Static pass-throughs to DebugLog. d and debug both write at debug level, info writes at info
 * level, log goes through DebugLog.log, and e writes at error level with or without a throwable.
 */
package app.feed.core.news.ui.util;

import app.cache.util.DebugLog;

/** The content feeds' log, on the module's DebugLog. */
public final class AdLogger {
    public static void d(String tag, String msg) {
        DebugLog.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        DebugLog.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        DebugLog.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }

    public static void e(String tag, String msg) {
        DebugLog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        DebugLog.e(tag, msg, t);
    }
}
