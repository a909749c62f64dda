/*
 * Copies the single text field of a JsTextInfo to and from a JSONObject. parseJson and toJson cast
 * the generic model before passing it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.model.text.JsTextInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsTextInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsTextInfo((JsTextInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsTextInfoJson((JsTextInfo) jsonModel, json);
    }

    private static void parseJsTextInfo(JsTextInfo jsTextInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        jsTextInfo.text = json.optString(StringDecrypt.decrypt2(new byte[]{}, 91));
        // The "null" that optString returns for a JSON null is turned into "", the same result as
        // a missing key.
        if (JSONObject.NULL.toString().equals(jsTextInfo.text)) {
            jsTextInfo.text = "";
        }
    }

    private static JSONObject toJsTextInfoJson(JsTextInfo jsTextInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = jsTextInfo.text;
        // Null or empty text writes nothing, so an empty model returns the input object unchanged
        // or a new empty one.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 95), jsTextInfo.text);
        }
        return json;
    }
}
