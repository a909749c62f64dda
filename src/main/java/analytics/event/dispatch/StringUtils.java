package analytics.event.dispatch;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics module's string and JSON helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** Whether an id read back is usable: not empty and not the text of a null. */
    public static boolean isValid(String s) {
        return isNotBlank(s) && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean areEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equalsOrBothEmpty(String a, String b) {
        return isEmpty(a) && isEmpty(b) || TextUtils.equals(a, b);
    }

    /** Puts each field of {@code source} into {@code target}. */
    public static void copyJson(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /** A copy of {@code json}, read back from its text (null for none). */
    public static JSONObject parseJson(JSONObject json) {
        if (json == null) return null;
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
