/*
 * Maps four string parameters of a web view between a JSONObject and the model. The public
 * interface methods cast the model to WebViewExtra and forward to private static helpers. Parsing
 * reads each key with optString and leaves all four fields non-null. Writing checks each field on
 * its own and emits only the non-empty ones.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.model.WebViewExtra;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model of any other type causes a ClassCastException here, and likewise in toJson.
        parseJson((WebViewExtra) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebViewExtra) model, jsonObject);
    }

    private static void parseJson(WebViewExtra webViewExtra, JSONObject jsonObject) {
        // Null input returns at once with the four fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back as the text "null"; store it as empty.
        webViewExtra.firstValue = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{},236));
        if (JSONObject.NULL.toString().equals(webViewExtra.firstValue)) {
            webViewExtra.firstValue = "";
        }
        // optString renders non-string values as text, so a number or boolean at this key is
        // stored as its string form.
        webViewExtra.secondValue = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},244));
        if (JSONObject.NULL.toString().equals(webViewExtra.secondValue)) {
            webViewExtra.secondValue = "";
        }
        webViewExtra.thirdValue = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},131));
        if (JSONObject.NULL.toString().equals(webViewExtra.thirdValue)) {
            webViewExtra.thirdValue = "";
        }
        webViewExtra.fourthValue = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{},188));
        if (JSONObject.NULL.toString().equals(webViewExtra.fourthValue)) {
            webViewExtra.fourthValue = "";
        }
    }

    private static JSONObject toJson(WebViewExtra webViewExtra, JSONObject jsonObject) {
        // The caller's object is reused and returned when one is given; otherwise a new one is
        // made.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webViewExtra.firstValue != null && !webViewExtra.firstValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},147), webViewExtra.firstValue);
        }
        if (webViewExtra.secondValue != null && !webViewExtra.secondValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},215), webViewExtra.secondValue);
        }
        if (webViewExtra.thirdValue != null && !webViewExtra.thirdValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},229), webViewExtra.thirdValue);
        }
        // Because empty strings are skipped, a field set to "" on purpose is absent from the
        // output rather than written empty.
        if (webViewExtra.fourthValue != null && !webViewExtra.fourthValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},39), webViewExtra.fourthValue);
        }
        return jsonObject;
    }

}
