/*
 * Serializes the two int fields of JsStatusHandler.JsStatusInfo to JSON and reads them back, with
 * each direction cast from the generic model and handed to a private helper. Reading falls back to
 * 0 for absent or non-numeric values, and writing skips zeros, so 0 and a missing key are treated
 * alike.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsStatusInfoJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseJsStatusInfo((JsStatusInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJsStatusInfoJson((JsStatusInfo) object, json);
    }

    private static void parseJsStatusInfo(JsStatusInfo object, JSONObject json) {
        if (json == null) return;
        // optInt truncates a fractional number, so 3.7 reads as 3.
        object.id = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 222));
        object.status = json.optInt(StringDecrypt.decrypt(new byte[]{}, 83));
    }

    private static JSONObject buildJsStatusInfoJson(JsStatusInfo object, JSONObject json) {
        // Returns the caller's object when one is given, otherwise a new one.
        if (json == null) json = new JSONObject();
        if (object.id != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 143), object.id);
        }
        if (object.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 240), object.status);
        }
        return json;
    }
}
