// Stand-in for the Mars xlog front-end (com.tencent.mars.xlog.Log): the app's log lines go to the engine set by
// setLogImp (the Xlog stand-in writes them to android.util.Log), and to Logcat while the console is open.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Log {
    public interface LogImp {
        void log(int priority, String tag, String message);
    }

    private static LogImp logImp;
    private static boolean consoleOpen;
    private static boolean appenderOpen;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    /**
     * All arguments are ignored and only a flag is set, so no log file is written to logDir or
     * cacheDir as Mars xlog does. After this call, write hands lines to the LogImp.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        appenderOpen = true;
    }

    public static void appenderClose() {
        appenderOpen = false;
    }

    public static void appenderFlush() {
    }

    private static void write(int priority, String tag, String message) {
        if (logImp != null && appenderOpen) {
            logImp.log(priority, tag, message);
        } else if (consoleOpen) {
            android.util.Log.println(priority, tag, message);
        }
    }

    public static void v(String tag, String msg) {
        write(android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        StringWriter out = new StringWriter();
        tr.printStackTrace(new PrintWriter(out));
        String head = args == null || args.length == 0 ? format : String.format(format, args);
        write(android.util.Log.ERROR, tag, head + "\n" + out);
    }
}
