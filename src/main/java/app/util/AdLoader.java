/*
 * A tagged logger. The instance methods warn, debug and error format a message and pass it, with
 * the tag, to the static sink, but only while isLoggable holds. format turns Throwable arguments
 * into stack-trace text before calling String.format. The default sink, LogDelegate, forwards to
 * Logger2. showToast formats the same way and shows a short toast from the main thread through
 * Threads.
 */
package app.util;

import android.widget.Toast;

import com.b.x.StringDecoder;

import app.bootstrap.Bootstrap;
import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

public class AdLoader {

    public static boolean enabled;
    public static LogSink sink = new LogDelegate();

    public static final AdLoader INSTANCE = new AdLoader(StringDecrypt.decrypt2(new byte[]{}, 156));
    public final String tag;

    static {
        StringDecrypt.decrypt2(new byte[]{}, 253);
        StringDecoder.decodeBytes(new byte[]{}, 218);
    }

    public AdLoader(final String tag) {
        this.tag = tag;
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Each Throwable argument is replaced in place with its stack-trace text, so the caller's
     * array changes; for example, format("%s", someIOException) yields the trace string. A null
     * array returns s untouched, while an empty array still goes through String.format.
     */
    public static String format(final String s, final Object... objects) {
        if (objects == null) {
            return s;
        }
        for (int i = 0; i < objects.length; ++i) {
            if (objects[i] instanceof Throwable) {
                objects[i] = Logger2.getStackTrace((Throwable) objects[i]);
            }
        }
        return String.format(s, objects);
    }

    public static void showToast(final String s, final Object... array) {
        Threads.runOnMainThread(() -> Toast.makeText(Bootstrap.getContext(), format(s, array), Toast.LENGTH_SHORT).show());
    }

    /**
     * Logging is on when AppHolder found a debuggable app or enabled is set, and a sink exists;
     * setting sink to null silences every instance at once.
     */
    public static boolean isLoggable() {
        return (AppHolder.debuggable || enabled) && AdLoader.sink != null;
    }

    /**
     * Null messages are dropped, and formatting happens only after the check, so disabled logging
     * never calls String.format.
     */
    public void warn(final String s, final Object... array) {
        if (s != null && isLoggable()) {
            sink.w(tag, format(s, array));
        }
    }

    public void debug(final String s, final Object... array) {
        if (s != null && isLoggable()) {
            sink.d(tag, format(s, array));
        }
    }

    public void error(final String s, final Object... array) {
        if (s != null && isLoggable()) {
            sink.e(tag, format(s, array));
        }
    }

    public interface LogSink {
        void d(final String p0, final String p1);

        void e(final String p0, final String p1);

        void w(final String p0, final String p1);
    }

    /**
     * Default sink: each method forwards the tag and message unchanged to a Logger2 method.
     */
    public static class LogDelegate implements LogSink {
        public LogDelegate() {
        }

        @Override
        public void d(final String s, final String s2) {
            Logger2.logLegacyWarn(s, s2);
        }

        @Override
        public void e(final String s, final String s2) {
            Logger2.logLegacyDebugInfo(s, s2);
        }

        @Override
        public void w(final String s, final String s2) {
            Logger2.logLegacyInfo(s, s2);
        }
    }

}
