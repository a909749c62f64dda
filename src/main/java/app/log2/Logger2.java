/*
 * A static logging facade that lazily keeps one shared tag-bound TagLogger and also caches one
 * TagLogger per trimmed tag. Most static entry points hand a decoded format string plus tag and
 * message to a format method of the shared logger. Those format methods run String.format and pass
 * the result through logMessage, logInfo and logTraceWithCause to the delegate's verbose call.
 * Cause-taking variants append a newline and the throwable's toString to the message. TagLogger
 * turns each call into one call on a TaggedLogger obtained from AppLogger for its tag.
 */
package app.log2;

import android.text.TextUtils;

import app.logging.AppLogger;
import app.logging.TaggedLogger;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class Logger2 {

    /**
     * Shared logger that getLogger returns; created on first use by setTag, replaced by setTag or
     * setLogger, and never reset to null once set.
     */
    private static TagLogger currentLogger;
    /**
     * Per-tag loggers keyed by trimmed tag, filled by getCachedLogger; kept apart from
     * currentLogger, so setTag never reads or writes it.
     */
    private static HashMap<String, TagLogger> loggerCache = new HashMap<>(32);
    /**
     * Maps a raw tag to its trimmed form so repeated tags are not trimmed again.
     */
    private static HashMap<String, String> trimmedTagCache = new HashMap<>(32);

    private Logger2() {
    }

    public static void logErrorFormatted(Throwable err, String msg, Object... args) {
        getLogger().logFormatted(err, msg, args);
    }

    /**
     * Like every static format-style method, this returns 0 whatever the delegate does, so callers
     * cannot learn from the return value whether anything was written.
     */
    public static int logDebug(String tag, String msg) {
        getLogger().logVerboseFormat(StringDecoder.decode(new byte[]{}, 195), tag, msg);
        return 0;
    }

    public static void debugMessage(String msg) {
        getLogger().logTraceMessage(msg);
    }

    public static void verboseMessage(String msg) {
        getLogger().logMessage(msg);
    }

    @Deprecated
    public static int logInfo(String tag, String msg) {
        getLogger().logInfoFormat(StringDecoder.decode(new byte[]{}, 177), tag, msg);
        return 0;
    }

    /**
     * Passes an empty tag; the shared logger's own tag still applies through its delegate.
     */
    public static int logInfo(String msg) {
        return logInfo("", msg);
    }

    public static int logDebug(String tag, String msg, Throwable th) {
        return logDebugWithCause(tag, msg, th);
    }

    public static int logWarn(String tag, String msg, Throwable th) {
        return logWarning(tag, msg, th);
    }

    @Deprecated
    public static int logWarn(String tag, String msg) {
        getLogger().logWarnFormat(StringDecoder.decode(new byte[]{}, 233), tag, msg);
        return 0;
    }

    @Deprecated
    public static int logFormat(String tag, String msg) {
        getLogger().logFormatMessage(StringDecrypt.decrypt(new byte[]{}, 85), tag, msg);
        return 0;
    }

    @Deprecated
    public static int logVerbose(String tag, String msg) {
        getLogger().logVerboseFormat(StringDecrypt.decrypt(new byte[]{}, 48), tag, msg);
        return 0;
    }

    // Unknown-host failures are reported without a stack trace.
    public static String getStackTrace(Throwable tArr) {
        // A null throwable yields an empty string, the same as the unknown-host case, so callers
        // cannot tell the two apart.
        if (tArr == null) {
            return "";
        }
        // Checks every link of the cause chain, so an UnknownHostException wrapped inside another
        // exception also suppresses the trace.
        for (Throwable cause = tArr; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        // printStackTrace writes to the PrintWriter, and flush pushes the text into the
        // StringWriter before it is read.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        tArr.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static int logWarning(String str, String str2, Throwable th) {
        // Concatenation uses the throwable's toString, not its stack trace; a null throwable
        // appends the text "null".
        getLogger().logWarnFormat(StringDecrypt.decrypt(new byte[]{}, 180), str, str2 + "\n" + th);
        return 0;
    }

    public static void logTrace(String msg) {
        getLogger().logVerbose(msg);
    }

    /**
     * Ignores all arguments and always returns 0, and isLoggable always answers true, so no level
     * filtering happens in this class.
     */
    public static int logNoop(int priority, int level, String tag, String msg) {
        return 0;
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    public static void logAssert(String str) {
        getLogger().logAssertMessage(str);
    }

    public static int logAtLevel(int level, String tag, String msg) {
        return logNoop(0, level, tag, msg);
    }

    public static int logAssertWithCause(String str, String str2, Throwable th) {
        getLogger().logFormatMessage(StringDecoder.decode(new byte[]{}, 172), str, str2 + "\n" + th);
        return 0;
    }

    public static int logCriticalWithCause(String str, String str2, Throwable th) {
        getLogger().logFormatMessage(StringDecoder.decode(new byte[]{}, 104), str, str2 + "\n" + th);
        return 0;
    }

    public static void logNotice(String str) {
        getLogger().logNotice(str);
    }

    @Deprecated
    public static int logError(String tag, String msg) {
        getLogger().logDebugFormat(StringDecrypt.decrypt(new byte[]{}, 197), tag, msg);
        return 0;
    }

    public static int logDebugWithCause(String str, String str2, Throwable th) {
        getLogger().logDebugFormat(StringDecrypt.decrypt(new byte[]{}, 188), str, str2 + "\n" + th);
        return 0;
    }

    /**
     * The first call with no logger set goes through setTag with a decoded default tag; later
     * calls return whichever logger setTag or setLogger last installed.
     */
    public static TagLogger getLogger() {
        if (currentLogger == null) {
            setTag(StringDecoder.decode(new byte[]{}, 220));
        }
        return currentLogger;
    }

    public static int logInfoWithCause(String str, String str2, Throwable th) {
        getLogger().logInfoFormat(StringDecrypt.decrypt(new byte[]{}, 89), str, str2 + "\n" + th);
        return 0;
    }

    public static int logErrorWithCause(String str, String str2, Throwable th) {
        getLogger().logFormatMessage(StringDecrypt.decrypt(new byte[]{}, 130), str, str2 + "\n" + th);
        return 0;
    }

    /**
     * The decoded string goes in as the first argument and the tag as the message, reaching the
     * delegate's warn call with the throwable.
     */
    public static int logVerboseThrowable(String tag, Throwable thr) {
        getLogger().logDebugWithCause(StringDecrypt.decrypt(new byte[]{}, 142), tag, thr);
        return 0;
    }

    public static synchronized void setTag(final String str) {
        // The tag is trimmed before comparing, so " Net " and "Net" count as the same tag.
        String nstr = trimTag(str);
        // Replaces the logger when none exists or when the trimmed tag is non-empty and differs.
        // Example: with current tag "Net", setTag("Db") installs a new logger, while setTag("  ")
        // trims to "" and keeps "Net". With no logger yet, an empty tag still creates one tagged
        // "".
        if (
                currentLogger == null ||
                        (!TagLogger.tagOf(currentLogger).equals(nstr)) && !TextUtils.isEmpty(nstr)
        ) {
            currentLogger = new TagLogger(nstr);
        }
    }

    private static String trimTag(final String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String cached = trimmedTagCache.get(tag);
        // An empty cached value is treated as a miss. A whitespace-only tag such as "  " trims to
        // "", which is stored but still counts as missing, so it is trimmed again on every call.
        if (TextUtils.isEmpty(cached)) {
            synchronized (trimmedTagCache) {
                cached = tag.trim();
                trimmedTagCache.put(tag, cached);
            }
        }
        return cached;
    }

    /**
     * A null argument is ignored and leaves the current logger in place.
     */
    public static synchronized void setLogger(final TagLogger logger) {
        if (logger != null) {
            currentLogger = logger;
        }
    }

    public static TagLogger getCachedLogger(String tag) {
        String nstr = trimTag(tag);
        // Unlocked first lookup; on a miss, the lookup is repeated under the lock so two threads
        // racing on the same tag get one shared instance.
        TagLogger logger = loggerCache.get(nstr);
        if (logger != null) {
            return logger;
        }
        synchronized (loggerCache) {
            logger = loggerCache.get(nstr);
            if (logger != null) {
                return logger;
            }
            logger = new TagLogger(nstr);
            loggerCache.put(nstr, logger);
            return logger;
        }
    }

    public static TagLogger getLoggerFor(final String tag) {
        return getCachedLogger(tag);
    }

    public static TagLogger getInstance(final String tag) {
        return getCachedLogger(tag);
    }

    public static int logLegacyWarn(String tag, String msg) {
        return logWarn(tag, msg);
    }

    public static int xWarn(String tag, String msg) {
        return logWarn(tag, msg);
    }

    public static int logLegacyError(String tag, String msg) {
        return logError(tag, msg);
    }

    public static int logLegacyInfo(String tag, String msg) {
        return logInfo(tag, msg);
    }

    public static int log(String tag, String msg) {
        return logInfo(tag, msg);
    }

    public static int logLegacyDebug(String tag, String msg) {
        return logDebug(tag, msg);
    }

    public static int d(String tag, String msg) {
        return logDebug(tag, msg);
    }

    public static int logLegacyDebugInfo(String tag, String msg) {
        return logVerbose(tag, msg);
    }

    public static int logError(String tag, String msg, Throwable th) {
        return logErrorWithCause(tag, msg, th);
    }

    public static int logException(String tag, String msg, Throwable th) {
        return logErrorWithCause(tag, msg, th);
    }

    /**
     * Holds a tag and the TaggedLogger for that tag. Each ...WithCause method makes one delegate
     * call: logWarning calls error, logInfoWithCause calls debug, logDebugWithCause calls warn,
     * logErrorWithCause calls info, and logTraceWithCause calls verbose. The NoCause and
     * single-argument methods forward to these with a null throwable or an empty first argument.
     */
    public static class TagLogger {
        /**
         * Sink for every format method; ends at the delegate's verbose call with a null throwable.
         */
        public void logMessage(String str) {
            logInfo("", str);
        }

        private final TaggedLogger delegate;
        private final String tag;

        /**
         * Private, so only Logger2 creates instances, through setTag or getCachedLogger.
         */
        private TagLogger(final String tag) {
            this.tag = tag;
            this.delegate = AppLogger.getInstance().withTag(tag);
        }

        public void logWarning(String str, String str2, Throwable th) {
            delegate.error(str, str2, th);
        }

        public void logDebugNoCause(String str, String str2) {
            logDebugWithCause(str, str2, null);
        }

        public void logInfoWithCause(String str, String str2, Throwable throwable) {
            delegate.debug(str, str2, throwable);
        }

        public void logInfoNoCause(String str, String str2) {
            logInfoWithCause(str, str2, null);
        }

        public void logDebugWithCause(String str, String str2, Throwable th) {
            delegate.warn(str, str2, th);
        }

        public void logErrorWithCause(String str, String tag, Throwable th) {
            delegate.info(str, tag, th);
        }

        public void logVerbose(final String msg) {
            logErrorNoCause("", msg);
        }

        /**
         * The first argument goes to the delegate unchanged, so logMessage's empty string reaches
         * verbose as its first argument.
         */
        public void logInfo(final String unused, final String msg) {
            logTraceWithCause(unused, msg, null);
        }

        /**
         * Formats before the call; a format string whose specifiers do not match the arguments
         * throws an IllegalFormatException here, and nothing is logged.
         */
        public void logFormatted(Throwable err, String msg, Object... args) {
            delegate.error("", String.format(msg, args), err);
        }

        /**
         * Like the other format methods, this is formatted once and logged as plain text with no
         * throwable.
         */
        public void logFormatMessage(String msg, Object... args) {
            logMessage(String.format(
                    msg,
                    args));
        }

        public void logNoticeNoCause(String str, String str2) {
            logWarning(str, str2, null);
        }

        public void logTraceWithCause(String str, String msg, Throwable th) {
            delegate.verbose(str, msg, th);
        }

        public void logTraceMessage(String str) {
            logInfoNoCause("", str);
        }

        public void logDebugFormat(String msg, Object... args) {
            logMessage(String.format(
                    msg,
                    args));
        }

        public void logErrorNoCause(String str, String str2) {
            logErrorWithCause(str, str2, null);
        }

        public void logWarnFormat(String msg, Object... args) {
            logMessage(String.format(
                    msg,
                    args));
        }

        public void logVerboseFormat(String msg, Object... args) {
            logMessage(String.format(
                    msg,
                    args));
        }

        public void logNotice(String str) {
            logNoticeNoCause("", str);
        }

        public void logDetail(String str) {
            logMessage(str);
        }

        public void logDebug(String str) {
            logTraceMessage(str);
        }

        public void logAssertMessage(String str) {
            logDebugNoCause("", str);
        }

        public void logInfoFormat(String msg, Object... args) {
            logMessage(String.format(
                    msg,
                    args));
        }

        /**
         * Static accessor that setTag uses to compare the current logger's tag with a requested
         * one.
         */
        public static String tagOf(TagLogger logger) {
            return logger.tag;
        }
    }

}
