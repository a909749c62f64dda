/*
 * Small helpers for building strings and storing a single string preference.
 */
package analytics.event.dispatch;

import android.content.SharedPreferences;

public class TextBuilderUtil {
    public static StringBuilder newBuilder(String initial) {
        StringBuilder sb = new StringBuilder();
        sb.append(initial);
        return sb;
    }

    /**
     * Appends key then value with no separator and returns the whole builder text; builder "a"
     * with "k" and "v" gives "akv".
     */
    public static String appendPair(StringBuilder sb, String key, String value) {
        sb.append(key);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Writes asynchronously with apply, so the value may not be on disk yet when this returns.
     */
    public static void putStringPref(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
