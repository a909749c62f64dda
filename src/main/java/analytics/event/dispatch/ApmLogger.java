package analytics.event.dispatch;

import android.util.Log;

/** The analytics module's performance log: a line under the caller's tag. */
public final class ApmLogger {
    private ApmLogger() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
