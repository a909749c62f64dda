package app.util.log;

import app.text.decrypt.StringDecrypt;

/**
 * {@link LogConfig} holds the shared logging configuration.
 */
@SuppressWarnings("WeakerAccess")
public class LogConfig {

    /**
     * Prepends a fixed prefix to the given tag.
     *
     * @return Returns the prefixed tag.
     */
    public static String withPrefix(final String tag) {
        return StringDecrypt.decrypt(new byte[]{}, 88) + tag;
    }

    public static volatile boolean enabled;
}
