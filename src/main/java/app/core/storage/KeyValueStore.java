/*
 * Declares a typed key-value store. Getters take a default for a missing key, puts write by key,
 * child(key) yields a nested store, and commit() is declared separately from the puts. The nested
 * helper class forwards to a store's getters, throwing when its trailing argument is non-null and
 * swapping in a zero or empty default when bit 2 of flags is set.
 */
package app.core.storage;

import android.os.Parcelable;

import com.strings.codec.StringDecoder;

public interface KeyValueStore {

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    double getDouble(String key, double defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    /**
     * Unlike the other getters, this one takes no default value.
     */
    byte[] getBytes(String key);

    <T extends Parcelable> T getParcelable(String key, Class<T> clazz);

    void putString(String key, String value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putBytes(String key, byte[] bytes);

    void putParcelable(String key, Parcelable parcelable);

    void remove(String key);

    KeyValueStore child(String key);

    void commit();


    /**
     * jvm 默认方法
     */
    final class KeyValueDefaults {

        /**
         * Example: flags 3 gives (3 & 2) = 2, so "" replaces the caller's default; flags 1 gives
         * 0, so the caller's default is kept. A non-null last argument throws before the store is
         * read.
         */
        public static String getString(KeyValueStore p, String key, String defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeBytes(new byte[]{}, 226));
            }
            return p.getString(key, (flags & 2) != 0 ? "" : defaultValue);
        }

        public static int getInt(KeyValueStore p, String key, int defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeBytes(new byte[]{}, 92));
            }
            // Same flag rule as getString, with 0 as the substituted default.
            return p.getInt(key, (flags & 2) != 0 ? 0 : defaultValue);
        }

        public static long getLong(KeyValueStore p, String key, long defaultValue, int flags, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeBytes(new byte[]{}, 51));
            }
            return p.getLong(key, (flags & 2) != 0 ? 0 : defaultValue);
        }
    }
}
