/*
 * Reads and writes the single int field value of IntValueHandler.Params through JsonParser2,
 * casting the model in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewIntJsonHelper implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.jshandler.IntValueHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.jshandler.IntValueHandler.Params) model, json);
    }

    private static void readFromJson(com.kwad.components.core.webview.jshandler.IntValueHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing, null or non-numeric; a numeric string such as
        // "12" is parsed to 12, while "abc" gives 0.
        params.value = json.optInt(StringDecrypt.decrypt2(new byte[0], 41));
    }

    private static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.IntValueHandler.Params params, JSONObject json) {
        if (json == null) {
            // A null object is replaced by a new one, so callers always get a non-null result.
            json = new JSONObject();
        }
        int value = params.value;
        // Zero is omitted, which matches the read default, so a value of 0 comes back as 0 after a
        // round trip.
        if (value != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 180), value);
        }
        return json;
    }
}
