/*
 * Converts the url, method and params strings of WebRequestHandler.WebRequestInfo to and from a
 * JSONObject. Each string is read with optString, and the text "null" is replaced with "". Writing
 * skips null or empty strings, so a request with only a url writes one key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.request.WebRequestHandler;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebRequestInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebRequestHandler.WebRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebRequestHandler.WebRequestInfo) jsonModel, jSONObject);
    }

    private static void readFields(WebRequestHandler.WebRequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing key gives "". A JSON null gives the text "null", which is then cleared,
            // and a literal "null" value is cleared too.
            requestInfo.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 34));
            if (JSONObject.NULL.toString().equals(requestInfo.url)) {
                requestInfo.url = "";
            }
            requestInfo.method = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 186));
            if (JSONObject.NULL.toString().equals(requestInfo.method)) {
                requestInfo.method = "";
            }
            // If params holds a JSON object or array rather than a string, optString returns its
            // JSON text.
            requestInfo.params = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 220));
            if (JSONObject.NULL.toString().equals(requestInfo.params)) {
                requestInfo.params = "";
            }
        }
    }

    private static JSONObject writeFields(WebRequestHandler.WebRequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The null test comes first, so equals is never called on null. The same guard protects
        // method and params below.
        if (!(requestInfo.url == null || requestInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 35), requestInfo.url);
        }
        if (!(requestInfo.method == null || requestInfo.method.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 151), requestInfo.method);
        }
        if (!(requestInfo.params == null || requestInfo.params.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 181), requestInfo.params);
        }
        return jSONObject;
    }
}
