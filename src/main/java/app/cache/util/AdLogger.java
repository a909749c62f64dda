package app.cache.util;

import android.text.TextUtils;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

public final class AdLogger {

    /** Logging is only forwarded while this flag is set. */
    public static boolean EventTracker = false;

    public static void logDebug(String tag, String message) {
        logDebugWithThrowable(tag, message, null);
    }

    /** The form in which the ad views and the feed loaders call {@link #logDebug}. */
    public static void log(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logErrorMessage(String message) {
        logErrorTagged(StringDecoder.decodeBytes(new byte[]{}, 252), message);
    }

    public static void logWarnMessage(String message) {
        logWarnTagged(StringDecoder.decodeBytes(new byte[]{}, 118), message);
    }

    public static String buildTag(String tag) {
        return StringDecrypt.decrypt2(new byte[]{}, 180) + (TextUtils.isEmpty(tag) ? StringDecrypt.decrypt2(new byte[]{}, 253) : tag);
    }

    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        if (EventTracker) {
            Logger2.logDebug(buildTag(tag), message, throwable);
        }
    }

    public static void logErrorTagged(String tag, String message) {
        logErrorWithThrowable(tag, message, null);
    }

    public static void logErrorSimple(String tag, String message) {
        logError(tag, message, null);
    }

    public static void logWarnTagged(String tag, String message) {
        logWarnWithThrowable(tag, message, null);
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        if (EventTracker) {
            Logger2.logWarn(buildTag(tag), message, throwable);
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        if (EventTracker) {
            Logger2.logErrorWithCause(buildTag(tag), message, throwable);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (EventTracker) {
            Logger2.logError(buildTag(tag), message, throwable);
        }
    }
}
