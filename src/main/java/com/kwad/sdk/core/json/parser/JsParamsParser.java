/*
 * Moves the three string parameters of JsBridgeHandler.Params between the model and a JSON object.
 * parseJson and toJson cast the generic model and call static helpers. Reading replaces a null
 * marker with an empty string for each field. Writing skips any field that is null or empty, so an
 * empty value and an absent key end up treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsParamsParser
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a JsBridgeHandler.Params.
        parseParams((JsBridgeHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildParams((JsBridgeHandler.Params) jsonModel, jSONObject);
    }

    private static void parseParams(JsBridgeHandler.Params params, JSONObject jSONObject) {
        // A null source returns early, so fields keep their earlier values, which may be null.
        if (jSONObject == null) {
            return;
        }
        params.primaryValue = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 58));
        // optString renders a JSON null as the text null, which is turned into an empty string
        // here.
        if (JSONObject.NULL.toString().equals(params.primaryValue)) {
            params.primaryValue = "";
        }
        params.secondaryValue = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(params.secondaryValue)) {
            params.secondaryValue = "";
        }
        // A missing key also gives an empty string from optString, so after parsing a non-null
        // object none of the three fields is null.
        params.extraValue = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(params.extraValue)) {
            params.extraValue = "";
        }
    }

    private static JSONObject buildParams(JsBridgeHandler.Params params, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // With a null target a fresh object is created and returned.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Only non-empty values are written; for example a model with only primaryValue set yields
        // an object with a single key.
        if (params.primaryValue != null && !params.primaryValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 30), params.primaryValue);
        }
        if (params.secondaryValue != null && !params.secondaryValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 169), params.secondaryValue);
        }
        if (params.extraValue != null && !params.extraValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 227), params.extraValue);
        }
        return jSONObject2;
    }
}
