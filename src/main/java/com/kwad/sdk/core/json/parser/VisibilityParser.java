/*
 * Reads and writes one integer visibility value between a JSONObject and the model, through
 * casting interface methods and private static helpers. An absent value reads as 0, and 0 is not
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VisibilityParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((VisibilityInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((VisibilityInfo) model, jsonObject);
    }

    private static void parseJson(VisibilityInfo visibilityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        // optInt gives 0 when the key is missing or not numeric.
        visibilityInfo.visibility = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},230));
    }

    private static JSONObject toJson(VisibilityInfo visibilityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A visibility of 0 is dropped from the output, so to a reader a 0 and an absent key look
        // the same.
        if (visibilityInfo.visibility != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},233), visibilityInfo.visibility);
        }
        return jsonObject;
    }


}
