package app.util.log;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

@SuppressWarnings("all")
public class Logger2 {

    /**
     * Writes the info [extras] present to the log when
     * {@link LogConfig#enabled} is set.
     *
     * @param tag  The {@link String} tag of the log ENTRY.
     * @param o    The {@link Object} value of extras LINE 0.
     * @param o1   The {@link Object} value of extras LINE 1.
     * @param o2   The {@link Object} value of extras LINE 2.
     * @param o3   The {@link Object} value of extras LINE 3.
     * @param info The deeper {@link String} info of the ENTRY.
     */
    public static void logDebugAll(final String tag,
                                   final String info,
                                   final Object o,
                                   final Object o1,
                                   final Object o2,
                                   final Object o3) {
        if (LogConfig.enabled) {
            app.log2.
                    Logger2.
                    logLegacyDebugInfo(StringDecrypt.decrypt(new byte[]{}, 79),
                            tag + StringDecrypt.decrypt(new byte[]{}, 236) + info + StringDecrypt.decrypt(new byte[]{}, 0) + o + StringDecoder.decode(new byte[]{}, 241) + o1 + StringDecoder.decode(new byte[]{}, 108) + o2 + StringDecrypt.decrypt(new byte[]{}, 49) + o3);
        }
    }

    /**
     * Shorter form of {@link #logDebugAll(String, String, Object, Object, Object, Object)}
     * with an empty last extra.
     *
     * @param tag  The {@link String} tag of the log ENTRY.
     * @param o    The {@link Object} value of extras LINE 0.
     * @param o1   The {@link Object} value of extras LINE 1.
     * @param o2   The {@link Object} value of extras LINE 2.
     * @param info The deeper {@link String} info of the ENTRY.
     */
    public static void logDebugMore(final String tag, final String info, final Object o, final Object o1, final Object o2) {
        logDebugAll(tag, info, o, o1, o2, "");
    }

    /**
     * Shorter form of {@link #logDebugMore(String, String, Object, Object, Object)}
     * with an empty last extra.
     *
     * @param tag  The {@link String} tag of the log ENTRY.
     * @param info The deeper {@link String} info of the ENTRY.
     * @param o    The {@link Object} value of extras LINE 0.
     * @param o1   The {@link Object} value of extras LINE 1.
     */
    public static void logDebugWith(final String tag, final String info, final Object o, final Object o1) {
        logDebugMore(tag, info, o, o1, "");
    }

    /**
     * Writes extras and a {@link Throwable} to the log as an error
     * ENTRY when {@link LogConfig#enabled} is set.
     *
     * @param tag       The {@link String} tag of the log ENTRY.
     * @param info      The deeper {@link String} info of the ENTRY.
     * @param o         The last {@link Object} extras to LINE 0.
     * @param throwable The {@link Throwable} that will be logged.
     */
    public static void logError(final String tag,
                                final String info,
                                final Object o,
                                final Throwable throwable) {
        if (LogConfig.enabled) {
            app.log2.
                    Logger2.
                    logErrorWithCause(StringDecoder.decode(new byte[]{}, 143),
                            tag + StringDecrypt.decrypt(new byte[]{}, 233) + info + StringDecoder.decode(new byte[]{}, 212) + o,
                            throwable);
        }
    }

    /**
     * Shorter form of {@link #logDebugWith(String, String, Object, Object)}
     * with an empty last extra.
     *
     * @param tag   The {@link String} tag of the log ENTRY.
     * @param info  The deeper {@link String} info of the ENTRY.
     * @param debug The last {@link Object} extras to LINE 0.
     */
    public static void logDebug(final String tag, final String info, final Object debug) {
        logDebugWith(tag, info, debug, "");
    }
}
