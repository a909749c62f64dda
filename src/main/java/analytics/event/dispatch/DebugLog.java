package analytics.event.dispatch;

import android.util.Log;

/** The analytics module's debug log: a line (with its error, if any) under one tag. */
public final class DebugLog {
    public static final String TAG = "analytics";
    public static boolean enabled = true;
    public static boolean verbose = false;

    private DebugLog() {
    }

    public static void log(String message, Throwable error) {
        if (enabled) Log.d(TAG, message, error);
    }
}
