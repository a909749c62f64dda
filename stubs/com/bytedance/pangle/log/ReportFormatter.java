/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.log;

import android.util.Log;

/** Turns report values into the text that a report carries. */
public final class ReportFormatter {
    private ReportFormatter() {
    }

    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String formatLong(long value) {
        return String.valueOf(value);
    }

    public static String stackTrace(Throwable error) {
        return error == null ? "" : Log.getStackTraceString(error);
    }
}
