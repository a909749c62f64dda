package app.sdk.core.ad.express.util;

import android.util.Log;

/** The in-feed ad loaders' log. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
