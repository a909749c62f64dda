/*
 * Moves a JS handler's type and value, both integers, between a JSONObject and the model. The
 * JsonParser methods cast the model and call private static helpers. Missing keys read as 0, and 0
 * is not written back.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsTypeHandler.JsHandlerTypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsHandlerTypeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((JsHandlerTypeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((JsHandlerTypeInfo) model, jsonObject);
    }

    private static void parseJson(JsHandlerTypeInfo jsHandlerTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        // optInt gives 0 for an absent or non-numeric entry and converts a numeric string such as
        // "5" to 5.
        jsHandlerTypeInfo.type = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},96));
        jsHandlerTypeInfo.value = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},86));
    }

    private static JSONObject toJson(JsHandlerTypeInfo jsHandlerTypeInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object; a given one is filled in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each of the two fields is checked on its own, so the output may hold either, both or
        // neither.
        if (jsHandlerTypeInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},32), jsHandlerTypeInfo.type);
        }
        if (jsHandlerTypeInfo.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},141), jsHandlerTypeInfo.value);
        }
        return jsonObject;
    }

}
