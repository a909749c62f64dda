/*
 * Copies the four fields of a JsBridgeHandler.CallResult between the object and a JSONObject
 * through the JsonParser2 hooks: parseJson casts and delegates to readFields, toJson casts and
 * delegates to writeFields. Each key is computed by a StringDecoder or StringDecrypt call at the
 * point of use. Reading fills absent or unconvertible values with 0, 0L or false, and writing
 * skips any field still at those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsCallResultParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((JsBridgeHandler.CallResult) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((JsBridgeHandler.CallResult) obj, json);
    }

    private static void readFields(JsBridgeHandler.CallResult result, JSONObject json) {
        // A null source leaves every field of result as it was, rather than resetting it to
        // defaults.
        if (json == null) {
            return;
        }
        result.errorCode = json.optInt(StringDecoder.decodeBytes(new byte[0], 4), 0);
        result.extraCode = json.optInt(StringDecoder.decodeBytes(new byte[0], 156), 0);
        result.extraValue = json.optLong(StringDecrypt.decrypt2(new byte[0], 206), 0L);
        result.extraFlag = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 90), false);
    }

    private static JSONObject writeFields(JsBridgeHandler.CallResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset: an errorCode of 0 adds no key, while one of 7 adds a key holding
        // 7.
        if (result.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 88), result.errorCode);
        }
        if (result.extraCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 135), result.extraCode);
        }
        if (result.extraValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 183), result.extraValue);
        }
        if (result.extraFlag) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 88), result.extraFlag);
        }
        return json;
    }
}
