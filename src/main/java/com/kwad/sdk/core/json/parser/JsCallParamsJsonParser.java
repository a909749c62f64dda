/*
 * Converts a JsCallParams model, which carries a single text field, to and from a JSONObject
 * through the JsonParser2 interface, with the interface methods casting the model and delegating
 * to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.model.JsCallParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import org.json.JSONObject;

public final class JsCallParamsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseFields((JsCallParams) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildJson((JsCallParams) model, object);
    }

    /**
     * A null JSON leaves params as it was, while a missing key sets it to the empty string that
     * optString returns.
     */
    private static void parseFields(JsCallParams jsCallParams, JSONObject json) {
        if (json == null) {
            return;
        }
        jsCallParams.params = json.optString(StringDecoder.decodeBytes(new byte[]{}, 189));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(jsCallParams.params)) {
            jsCallParams.params = "";
        }
    }

    private static JSONObject buildJson(JsCallParams jsCallParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty params writes nothing, so the returned object may be empty.
        if (jsCallParams.params != null && !jsCallParams.params.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 122), jsCallParams.params);
        }
        return json;
    }
}
