/*
 * Declares an empty logging interface whose nested DefaultLogger passes debug, info and warn
 * calls, with tag, message and throwable, straight to Logger2.
 */
package analytics.event.dispatch;

public interface LogBridge {

    class DefaultLogger implements LogBridge {

        public void debug(String TAG, String msg, Throwable e) {
            app.log2.Logger2.logDebug(TAG, msg, e);
        }

        public void info(String TAG, String msg, Throwable e) {
            app.log2.Logger2.logInfo(TAG, msg, e);
        }

        public void warn(String TAG, String msg, Throwable e) {
            app.log2.Logger2.logWarn(TAG, msg, e);
        }
    }
}
