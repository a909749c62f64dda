/*
 * Static argument-check helpers that fail by throwing IllegalArgumentException with the given
 * message; checkNotNull throws only when the object is null.
 */
package app.cache.util;

public class GsonHolder {

    public static void fail(String message) {
        illegalArgument(message);
        throw null;
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            illegalArgument(message);
            throw null;
        }
    }
}
