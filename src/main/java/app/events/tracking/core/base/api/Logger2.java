package app.events.tracking.core.base.api;

import android.util.Log;

/**
 * The push callbacks' log (PushOpenActivity and its copies): a line per scenario, through android.util.Log under the
 * scenario's name. The callers use the Kotlin form of its default arguments ({@code dispatch$default}), which is
 * written out here: bit 4 of the mask leaves out the extra.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public void dispatch(Object scenario, String message, Object extra) {
        Log.i(String.valueOf(scenario), extra == null ? message : message + " " + extra);
    }

    public static void dispatch$default(Logger2 logger, Object scenario, String message, Object extra, int mask,
            Object marker) {
        logger.dispatch(scenario, message, (mask & 4) != 0 ? null : extra);
    }

    public void error(Object scenario, String message, Throwable error) {
        Log.e(String.valueOf(scenario), message, error);
    }
}
