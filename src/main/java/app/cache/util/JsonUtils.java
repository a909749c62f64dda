/*
 * Null- and exception-tolerant wrappers over org.json reads and writes. Each getter first checks
 * that the object is non-null and the name non-empty, then calls the matching opt method. It
 * returns the caller's fallback, or null, when that check fails or anything throws. Each put
 * method silently skips on the same check. Failures go to AdLogger.logError instead of reaching
 * the caller. The short getters forward to the WithDefault forms with 0, 0, an empty string, false
 * and null.
 */
package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Returns null when the object is null, the name is empty, or the value is missing or not an
     * array, because optJSONArray does not convert other types.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String name) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                return jsonObject.optJSONArray(name);
            }
        } catch (Throwable e) {
            // The catch only guards against unexpected runtime failures: the error is logged and
            // control falls through to the null return below.
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 52), StringDecoder.decodeBytes(new byte[]{}, 229), e);
        }

        return null;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String name) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                return jsonObject.optJSONObject(name);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 226), StringDecrypt.decrypt(new byte[]{}, 23), e);
        }

        return null;
    }

    /**
     * optDouble also converts numeric strings, so {"a":"2.5"} gives 2.5, while a missing or
     * non-numeric value gives fallback.
     */
    public static double getDouble(JSONObject jsonObject, String name, double fallback) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                return jsonObject.optDouble(name, fallback);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 43), StringDecrypt.decrypt(new byte[]{}, 220), e);
        }
        return fallback;
    }

    /**
     * A missing or non-numeric value reads as 0, so callers cannot tell 0 from absent;
     * getIntWithDefault with another default keeps the two apart.
     */
    public static int getInt(JSONObject jObject, String name) {

        return getIntWithDefault(jObject, name, 0);
    }

    /**
     * JSONObject.put with a null value removes the key instead of storing it, and a non-finite
     * Double throws JSONException, which is caught and logged here.
     */
    public static void putObject(JSONObject jsonObject, String name, Object value) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                jsonObject.put(name, value);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 235), StringDecoder.decodeBytes(new byte[]{}, 72), e);
        }

    }

    public static long getLong(JSONObject jObject, String name) {

        return getLongWithDefault(jObject, name, 0);
    }

    public static String getString(JSONObject jObect, String name) {

        return getStringWithDefault(jObect, name, "");
    }
    public static void putBoolean(JSONObject jsonObject, String name, boolean value) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                jsonObject.put(name, value);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 169), StringDecrypt.decrypt(new byte[]{}, 159), e);
        }
    }

    public static void putInt(JSONObject jsonObject, String name, int value) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                jsonObject.put(name, value);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 40), StringDecrypt.decrypt(new byte[]{}, 36), e);
        }
    }

    public static void putLong(JSONObject jsonObject, String name, long value) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                jsonObject.put(name, value);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 165), StringDecoder.decodeBytes(new byte[]{}, 213), e);
        }
    }

    /**
     * put(name, double) rejects NaN and the infinities with JSONException; that is logged and the
     * key keeps its previous value.
     */
    public static void putDouble(JSONObject jsonObject, String name, double value) {
        try {
            if (jsonObject != null && !TextUtils.isEmpty(name)) {
                jsonObject.put(name, value);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 70), StringDecrypt.decrypt(new byte[]{}, 4), e);
        }
    }

    /**
     * Only a real boolean or the strings "true" and "false", in any case, count; anything else
     * yields false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String name) {

        return getBooleanWithDefault(jsonObject, name, false);
    }

    public static Object getObject(JSONObject jsonObject, String key) {

        return getObjectWithDefault(jsonObject, key, null);
    }

    /**
     * optInt truncates doubles, so 3.9 becomes 3, and it parses numeric strings; a value that
     * cannot be converted returns defaultValue.
     */
    public static int getIntWithDefault(JSONObject jObject, String name, int defaultValue) {

        try {
            if (jObject != null && !TextUtils.isEmpty(name)) {
                return jObject.optInt(name, defaultValue);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 111), StringDecrypt.decrypt(new byte[]{}, 32), e);
        }
        return defaultValue;
    }

    /**
     * Same conversion as getIntWithDefault but into a long, so values above Integer.MAX_VALUE
     * survive.
     */
    public static long getLongWithDefault(JSONObject jObject, String name, long defaultValue) {

        try {
            if (jObject != null && !TextUtils.isEmpty(name)) {
                return jObject.optLong(name, defaultValue);
            }
        } catch (Throwable e) {

            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 108), StringDecrypt.decrypt(new byte[]{}, 92), e);
        }
        return defaultValue;
    }

    /**
     * optString turns non-string values into their text form, so the number 42 comes back as "42";
     * defaultValue is used when the key is missing.
     */
    public static String getStringWithDefault(JSONObject jObect, String name, String defaultValue) {

        try {
            if (jObect != null && !TextUtils.isEmpty(name)) {
                return jObect.optString(name, defaultValue);
            }
        } catch (Throwable e) {

            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 58), StringDecrypt.decrypt(new byte[]{}, 27), e);
        }
        return defaultValue;
    }

    public static boolean getBooleanWithDefault(JSONObject jObect, String name, boolean defaultValue) {
        try {
            if (jObect != null && !TextUtils.isEmpty(name)) {
                return jObect.optBoolean(name, defaultValue);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 51), StringDecrypt.decrypt(new byte[]{}, 180), e);
        }
        return defaultValue;
    }

    /**
     * defaultValue is kept only when the object is null or the key empty. Once the lookup runs, a
     * missing key makes opt return null, which overwrites it. So getObjectWithDefault(o, "x", 5)
     * on an object without x returns null.
     */
    public static Object getObjectWithDefault(JSONObject jsonObject, String key, Object defaultValue) {

        Object result = defaultValue;
        try {
            if (jsonObject != null && !TextUtils.isEmpty(key)) {
                result = jsonObject.opt(key);
            }
        } catch (Throwable e) {
            AdLogger.logError(StringDecrypt.decrypt(new byte[]{}, 152),
                    StringDecoder.decodeBytes(new byte[]{}, 218), e);
        }
        return result;
    }
    /**
     * Returns null instead of throwing when the text is not a JSON object, such as "[1]" or
     * truncated input; the failure is logged.
     */
    @Nullable
    public static JSONObject parseJSONObject(String jsonStr) {
        try {
            return new JSONObject(jsonStr);
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 196), StringDecoder.decodeBytes(new byte[]{}, 79), e);
        }
        return null;
    }
    /**
     * Returns null for text that is not a JSON array, such as "{}", after logging the failure.
     */
    @Nullable
    public static JSONArray parseJSONArray(String jsonStr) {
        try {
            return new JSONArray(jsonStr);
        } catch (Throwable e) {
            AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 223), StringDecrypt.decrypt(new byte[]{}, 151), e);
        }

        return null;
    }

    // Returns a copy without the element at index, or the original array when index is out of range.
    public static JSONArray removeItemAt(JSONArray jsonArray, int index) {

        // Built before the range check, so an out-of-range index discards it and returns the
        // caller's own array rather than a copy.
        JSONArray newArray = newJSONArray();
        // jsonArray must not be null, since length() is called on it with no check.
        if (index < 0 || index >= jsonArray.length()) {
            return jsonArray;
        }

        // Only JSONObject elements are copied, because getJSONObject throws for numbers, strings
        // or nested arrays and the continue drops them. For example, removing index 0 from [{a},
        // 2, {b}] yields [{b}].
        for (int i = 0; i < index; i++) {
            try {
                newArray.put(jsonArray.getJSONObject(i));
            } catch (JSONException e) {

                continue;
            }
        }

        // Resumes after the removed slot, so the kept elements stay in order; the length shrinks
        // by exactly one only when every element is an object.
        for (int n = index + 1; n < jsonArray.length(); n++) {
            try {
                newArray.put(jsonArray.getJSONObject(n));
            } catch (JSONException e) {

                continue;
            }
        }

        return newArray;
    }

    /**
     * Returns null rather than an empty iterator for a null object, so callers must check before
     * iterating.
     */
    public static Iterator<String> keys(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                return jsonObject.keys();
            } catch (Throwable e) {
                AdLogger.logError(StringDecoder.decodeBytes(new byte[]{}, 92), StringDecrypt.decrypt(new byte[]{}, 130), e);
            }
        }
        return null;
    }
    /**
     * Each call returns a fresh instance; nothing is cached or shared.
     */
    @NonNull
    public static JSONObject newJSONObject() {
        JSONObject jSONObject = new JSONObject();
        return jSONObject;
    }
    @NonNull
    public static JSONArray newJSONArray() {
        JSONArray jSONArray = new JSONArray();

        return jSONArray;
    }
}
