/*
 * Static logging facade: warn, error and debug check the requested level against a global
 * threshold and forward to a LoggerImpl, by default the logcat-backed singleton that prints
 * through LogPrinter. Null messages are dropped before any check, and the threshold is read on
 * every call, so setLogLevel takes effect at once for all later calls.
 */
package app.util4;

import android.util.Log;

import com.b.x.StringDecoder;

import app.logging.core.impl.output.logcat.LogPrinter;
import app.text.decrypt.StringDecrypt;

public class Logger2
{
    public static LoggerImpl impl;
    /**
     * Default INFO keeps debug output off: isLoggable(Log.DEBUG) compares INFO (4) <= DEBUG (3),
     * which is false, while WARN (5) and ERROR (6) pass.
     */
    public static int logLevel = Log.INFO;

    static
    {
        // The static initializer sets impl before any logging method can run, so impl is not null
        // on first use.
        impl = LogcatLogger.getInstance();
        StringDecoder.decodeBytes(new byte[]{}, 182);
    }

    public static void warn(String tag, String msg)
    {
        if (msg == null)
        {
            return;
        }

        if (impl.isLoggable(Log.WARN))
        {
            impl.warn(tag, msg);
        }
    }

    public static void error(String tag, String msg)
    {
        if (msg == null)
        {
            return;
        }

        if (impl.isLoggable(Log.ERROR))
        {
            impl.error(tag, msg);
        }
    }

    public static void debug(String tag, String msg)
    {
        if (msg == null)
        {
            return;
        }

        if (impl.isLoggable(Log.DEBUG))
        {
            impl.debug(tag, msg);
        }
    }

    public static void errorWithDefaultTag(String msg)
    {
        error(StringDecrypt.decrypt(new byte[]{}, 72), msg);
    }

    public static void setLogLevel(int level)
    {
        logLevel = level;
    }

    /**
     * Reads the threshold directly rather than going through impl, so it agrees with the default
     * isLoggable.
     */
    public static boolean isDebugEnabled()
    {
        return logLevel <= Log.DEBUG;
    }

    public static int getLogLevel()
    {
        return logLevel;
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t)
    {
        // Logging goes ahead when either the message or the throwable is present; only both being
        // null is skipped.
        if (msg == null && t == null)
        {
            return;
        }

        if (impl.isLoggable(Log.ERROR))
        {
            impl.errorWithThrowable(tag, msg, t);
        }
    }

    public abstract static class LoggerImpl
    {
        /**
         * Subclasses inherit this shared threshold check unless they override it.
         */
        public boolean isLoggable(int logLevel)
        {
            return Logger2.getLogLevel() <= logLevel;
        }

        public abstract void warn(String tag, String msg);
        public abstract void error(String tag, String msg);
        public abstract void debug(String tag, String msg);
        public abstract void errorWithThrowable(String tag, String msg, Throwable t);
    }

    /** lazy initialization using the initialization-on-demand holder idiom */
    public final static class LogcatLogger extends LoggerImpl
    {
        /**
         * The JVM creates INSTANCE when Holder is first used, which makes creation lazy and
         * thread-safe without locking.
         */
        public static class Holder
        {
            public static final LogcatLogger INSTANCE = new LogcatLogger();

            public static LogcatLogger getInstance()
            {
                return INSTANCE;
            }
        }

        public LogcatLogger()
        {

        }

        public static LogcatLogger getInstance()
        {
            return Holder.getInstance();
        }

        @Override
        public void errorWithThrowable(String tag, String msg, Throwable t)
        {
            LogPrinter.printErrorWithThrowable(tag, msg, t);
        }

        @Override
        public void error(String tag, String msg)
        {
            LogPrinter.printError(tag, msg);
        }

        @Override
        public void debug(String tag, String msg)
        {
            LogPrinter.printDebug(tag, msg);
        }

        @Override
        public void warn(String tag, String msg)
        {
            LogPrinter.printWarn(tag, msg);
        }
    }
}
