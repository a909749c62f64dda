/*
 * Converts a JavaBackTraceElement to and from a JSONObject for the JsonParser2 interface.
 * parseJson and toJson cast the generic model and hand it to private static helpers. Reading fills
 * the declaring class and three boolean flags, and missing keys give "" or false. Writing adds
 * only values that differ from those defaults, so an element left at its defaults becomes an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JavaBackTraceElementJsonHelper implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type, so this helper must be
        // paired with JavaBackTraceElement models.
        readFromJson((JavaBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((JavaBackTraceElement) model, json);
    }

    private static void readFromJson(JavaBackTraceElement element, JSONObject json) {
        // A null object leaves the element's current fields unchanged rather than resetting them.
        if (json == null) {
            return;
        }
        element.mDeclaringClass = json.optString(StringDecrypt.decrypt2(new byte[0], 153));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(element.mDeclaringClass)) {
            element.mDeclaringClass = "";
        }
        // optBoolean gives false when the key is absent or its value cannot be read as a boolean.
        element.mIsTitle = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 93));
        element.mIsCausedBy = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 126));
        element.mIsNative = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 238));
    }

    private static JSONObject writeToJson(JavaBackTraceElement element, JSONObject json) {
        if (json == null) {
            // Given a non-null object, the keys are added to it and that same object is returned.
            json = new JSONObject();
        }
        String declaringClass = element.mDeclaringClass;
        // Null or empty class names are skipped; reading such output back yields "" through
        // optString's default.
        if (declaringClass != null && !declaringClass.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 149), element.mDeclaringClass);
        }
        boolean isTitle = element.mIsTitle;
        if (isTitle) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 2), isTitle);
        }
        boolean isCausedBy = element.mIsCausedBy;
        if (isCausedBy) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 120), isCausedBy);
        }
        boolean isNative = element.mIsNative;
        if (isNative) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 41), isNative);
        }
        return json;
    }
}
