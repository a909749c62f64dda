/*
 * Converts a WebViewAdInfo to and from JSON, covering flags, int and long values, a URL string and
 * a nested WebViewAdSettings. Some fields are read with an explicit fallback built from a decoded
 * string. Those fields, plus the nested settings, are written on every call, while the rest are
 * written only when they differ from zero, false or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.bridge.model.WebViewAdInfo;
import com.kwad.sdk.core.webview.data.model.WebViewAdSettings;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The cast throws ClassCastException if the model is not a WebViewAdInfo.
        readFields((WebViewAdInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((WebViewAdInfo) model, obj);
    }

    /**
     * A null source returns before any field is touched, including the nested settings.
     */
    private static void readFields(WebViewAdInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        // optBoolean and optInt without a fallback yield false and 0 for missing or unconvertible
        // values.
        instance.enabled = obj.optBoolean(StringDecrypt.decrypt(new byte[]{}, 61));
        instance.pageType = obj.optInt(StringDecrypt.decrypt(new byte[]{}, 74));
        instance.status = obj.optInt(StringDecrypt.decrypt(new byte[]{}, 92));
        // The fallback is the decoded text parsed by new Integer. That parse runs before optInt is
        // called and throws NumberFormatException if the text is not a decimal integer. optInt
        // uses the fallback only when the key is missing or not numeric.
        instance.adType = obj.optInt(StringDecrypt.decrypt(new byte[]{}, 146), new Integer(StringDecoder.decodeBytes(new byte[]{}, 195)));

        // settings is replaced by a new object on every read, even when the nested key is absent.
        instance.settings = new WebViewAdSettings();
        instance.settings.parseJson(obj.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 2)));
        // new Boolean(String) is true only when the text equals true, ignoring case; any other
        // text, including null, gives false.
        instance.autoPlay = obj.optBoolean(StringDecrypt.decrypt(new byte[]{}, 201), new Boolean(StringDecrypt.decrypt(new byte[]{}, 159)));
        // Uses the same fallback pattern with new Long, so the decoded text must parse as a long.
        instance.creativeId = obj.optLong(StringDecrypt.decrypt(new byte[]{}, 107), new Long(StringDecoder.decodeBytes(new byte[]{}, 14)));
        instance.pageUrl = obj.optString(StringDecoder.decodeBytes(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(instance.pageUrl)) {
            instance.pageUrl = "";
        }

        instance.duration = obj.optInt(StringDecoder.decodeBytes(new byte[]{}, 119));
        // adStyle uses the same Integer fallback pattern as adType above.
        instance.adStyle = obj.optInt(StringDecoder.decodeBytes(new byte[]{}, 146), new Integer(StringDecoder.decodeBytes(new byte[]{}, 242)));
        instance.hideTitle = obj.optBoolean(StringDecrypt.decrypt(new byte[]{}, 166));
        instance.noAudio = obj.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 42));

    }

    /**
     * Returns the object it was given, or a new one when that object is null.
     */
    private static JSONObject writeFields(WebViewAdInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        if (instance.enabled) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 113), instance.enabled);
        }
        if (instance.pageType != 0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 243), instance.pageType);
        }
        if (instance.status != 0) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 77), instance.status);
        }
        // adType, settings, autoPlay, creativeId and adStyle are stored even when they are 0 or
        // false, unlike the guarded fields. They are exactly the fields read with a fallback or as
        // a nested object.
        JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 174), instance.adType);
        JsonUtils.putObject(obj, StringDecoder.decodeBytes(new byte[]{}, 70), instance.settings);
        JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 5), instance.autoPlay);
        JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 205), instance.creativeId);
        // An empty or null URL is left out, matching the empty string that reading stores for an
        // absent URL.
        if (instance.pageUrl != null && !instance.pageUrl.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 48), instance.pageUrl);
        }
        if (instance.duration != 0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 104), instance.duration);
        }
        JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 72), instance.adStyle);
        // Flags are written only when true, so a false flag adds no key.
        if (instance.hideTitle) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 171), instance.hideTitle);
        }
        if (instance.noAudio) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 18), instance.noAudio);
        }
        return obj;
    }
}
