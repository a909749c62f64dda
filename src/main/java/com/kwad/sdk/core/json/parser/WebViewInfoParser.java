/*
 * Converts web view ad settings, a version number, a page URL and a nested view rectangle, to and
 * from JSON. parseJson and toJson cast the model and call readFields and writeFields. The version
 * is written only when nonzero and the URL only when non-empty. The nested rectangle is always
 * rebuilt on read and always handed to putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jsbridge.model.ViewRect;
import com.kwad.sdk.core.webview.data.model.WebViewAdSettings;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // ClassCastException if the model is not WebViewAdSettings.
        readFields((WebViewAdSettings) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((WebViewAdSettings) jsonElement, element);
    }

    private static void readFields(WebViewAdSettings webViewAdSettings, JSONObject json) {
        // With null input, version, pageUrl and viewRect all keep their current values.
        if (json != null) {
            // A missing or non-numeric version reads as 0.
            webViewAdSettings.version = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 51));
            webViewAdSettings.pageUrl = json.optString(StringDecrypt.decrypt2(new byte[]{}, 245));
            // optString yields "null" for a JSON null value; store it as empty
            if (JSONObject.NULL.toString().equals(webViewAdSettings.pageUrl)) {
                webViewAdSettings.pageUrl = "";
            }
            // A new ViewRect replaces any existing one on every read, so earlier rectangle data is
            // dropped even when the nested key is absent.
            webViewAdSettings.viewRect = new ViewRect();
            // optJSONObject returns null when the key is missing or not an object, and that null
            // is passed straight to ViewRect.parseJson.
            webViewAdSettings.viewRect.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 188)));
        }
    }

    private static JSONObject writeFields(WebViewAdSettings webViewAdSettings, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewAdSettings.version != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 5), webViewAdSettings.version);
        }
        if (!(webViewAdSettings.pageUrl == null || webViewAdSettings.pageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 172), webViewAdSettings.pageUrl);
        }
        // Called without a null check on viewRect, so putJsonModel receives the rectangle whether
        // or not it is set.
        JsonUtils.putJsonModel(json, StringDecoder.decodeBytes(new byte[]{}, 144), webViewAdSettings.viewRect);
        return json;
    }
}
