package app.sdk.core;

import android.util.Log;

/** The error reporter's logger (ErrorReporter.report): writes the message and the exception to the system log. */
public class ErrorLogger {
    public void logError(Throwable throwable, String message) {
        Log.e("ErrorLogger", String.valueOf(message), throwable);
    }
}
