/*
 * Reads and writes the data string of JsStringDataHandler.JsStringParams for the JsonParser2
 * interface; parseJson and toJson cast the model and forward to parseParams and buildParams.
 */
package com.kwad.sdk.core.json.parser;

public final class StringDataParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsStringDataHandler.JsStringParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsStringDataHandler.JsStringParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsStringDataHandler.JsStringParams jsStringParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key yields "" from optString, while a JSON null yields "null", which the
        // following check resets to "".
        jsStringParams.data = jsonObject.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 2));
        if (org.json.JSONObject.NULL.toString().equals(jsStringParams.data)) {
            jsStringParams.data = "";
        }
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsStringDataHandler.JsStringParams jsStringParams, org.json.JSONObject jsonObject) {
        // When the caller passes an object, keys are added into it and any keys it already holds
        // are kept; otherwise a new object is created and returned.
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Only a non-null, non-empty string is written, mirroring the "" that parseParams produces
        // for absent or null input.
        if (jsStringParams.data != null && !jsStringParams.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 216), jsStringParams.data);
        }
        return jsonObject;
    }
}
