package app.log;

import android.util.Log;

/** Prints the lines of {@link LoggingInterceptor} to the system log, at the priority and under the tag given. */
public class FileLogPrinter {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
