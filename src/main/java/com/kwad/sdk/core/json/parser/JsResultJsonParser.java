/*
 * Maps a JS result model to and from a JSON object. parseJson and toJson cast the model to
 * JsResultInfo and hand it to a private reader or writer, which copy a status code and an error
 * message. Reading fills in defaults for absent keys, and writing leaves default values out.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResultInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsResultJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJsResult((JsResultInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJsResult((JsResultInfo) jsonModel, json);
    }

    private static void readJsResult(JsResultInfo jsResultInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, which is the same value the writer
        // skips.
        jsResultInfo.status = json.optInt(StringDecrypt.decrypt(new byte[0], 237));
        jsResultInfo.errorMsg = json.optString(StringDecoder.decodeBytes(new byte[0], 56));
        // optString returns a JSON null as the text of JSONObject.NULL, so that text is reset to
        // the empty string here.
        if (JSONObject.NULL.toString().equals(jsResultInfo.errorMsg)) {
            jsResultInfo.errorMsg = "";
        }
    }

    private static JSONObject writeJsResult(JsResultInfo jsResultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (jsResultInfo.status != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 65), jsResultInfo.status);
        }
        if (jsResultInfo.errorMsg != null && !jsResultInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 18), jsResultInfo.errorMsg);
        }
        return json;
    }
}
