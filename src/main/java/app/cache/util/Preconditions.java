package app.cache.util;

/**
 * Argument checks for the content SDK's start: a missing value stops the start with its message.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
