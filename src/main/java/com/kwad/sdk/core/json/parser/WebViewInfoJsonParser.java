/*
 * Maps WebViewInfo's two text fields, its integer type and its extra string to and from JSON. The
 * JsonConverter methods cast the model and delegate to static helpers. The reader turns JSON null
 * strings into "" and absent numbers into 0. The writer adds only non-empty strings and a non-zero
 * type into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readWebViewInfo((WebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeWebViewInfo((WebViewInfo) jsonModel, json);
    }

    /**
     * The fields are assigned in sequence with no exception path, because every opt call returns a
     * default instead of throwing.
     */
    private static void readWebViewInfo(WebViewInfo webViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewInfo.primaryText = json.optString(StringDecoder.decodeBytes(new byte[0], 116));
        if (JSONObject.NULL.toString().equals(webViewInfo.primaryText)) {
            webViewInfo.primaryText = "";
        }
        webViewInfo.secondaryText = json.optString(StringDecoder.decodeBytes(new byte[0], 233));
        if (JSONObject.NULL.toString().equals(webViewInfo.secondaryText)) {
            webViewInfo.secondaryText = "";
        }
        // type reads as 0 when the key is missing or the value is not numeric.
        webViewInfo.type = json.optInt(StringDecoder.decodeBytes(new byte[0], 121));
        webViewInfo.extra = json.optString(StringDecoder.decodeBytes(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(webViewInfo.extra)) {
            webViewInfo.extra = "";
        }
    }

    private static JSONObject writeWebViewInfo(WebViewInfo webViewInfo, JSONObject json) {
        // Passing an existing object merges these fields into it and returns that same instance.
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewInfo.primaryText != null && !webViewInfo.primaryText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 186), webViewInfo.primaryText);
        }
        if (webViewInfo.secondaryText != null && !webViewInfo.secondaryText.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 130), webViewInfo.secondaryText);
        }
        // A type of 0 is omitted, so reading the result back yields 0 again.
        if (webViewInfo.type != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 234), webViewInfo.type);
        }
        if (webViewInfo.extra != null && !webViewInfo.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 126), webViewInfo.extra);
        }
        return json;
    }
}
