/*
 * Converts a WebResponse to and from a JSONObject: an int status, three strings and a nested
 * WebResponseExtra. The interface methods cast the model and delegate to private static workers.
 * The nested part is handed to WebResponseExtra's own parseJson when reading and to
 * JsonHelper.putObject when writing, so its layout is set by that class.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.cache.model.WebResponse;
import com.kwad.sdk.core.webview.cache.model.WebResponseExtra;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebResponseJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((WebResponse) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebResponse) jsonModel, jsonObject);
    }

    private static void fromJson(WebResponse webResponse, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the status key is missing or not numeric.
        webResponse.status = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 106));
        // Each string field maps both an absent key and a JSONObject.NULL value to "": optString
        // returns "" or "null", and the check below clears "null".
        webResponse.contentEncoding = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 219));
        if (JSONObject.NULL.toString().equals(webResponse.contentEncoding)) {
            webResponse.contentEncoding = "";
        }
        webResponse.message = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 108));
        if (JSONObject.NULL.toString().equals(webResponse.message)) {
            webResponse.message = "";
        }
        webResponse.data = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 68));
        if (JSONObject.NULL.toString().equals(webResponse.data)) {
            webResponse.data = "";
        }
        // A fresh WebResponseExtra replaces any earlier one on every parse. optJSONObject returns
        // null when the key is missing or its value is not an object, and that null is passed
        // straight to parseJson.
        webResponse.extra = new WebResponseExtra();
        webResponse.extra.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 29)));
    }

    private static JSONObject toJson(WebResponse webResponse, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is omitted, matching the 0 that optInt gives back for the missing key.
        if (webResponse.status != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 252), webResponse.status);
        }
        if (webResponse.contentEncoding != null && !webResponse.contentEncoding.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 23), webResponse.contentEncoding);
        }
        if (webResponse.message != null && !webResponse.message.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 86), webResponse.message);
        }
        if (webResponse.data != null && !webResponse.data.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 238), webResponse.data);
        }
        // Unlike the other fields, extra is handed to putObject with no null or empty check in
        // this method.
        JsonHelper.putObject(jsonObject, StringDecoder.decodeBytes(new byte[0], 114), webResponse.extra);
        return jsonObject;
    }
}
