/*
 * Serializes the data string of JsDataHandler.JsDataParams in both directions for the JsonParser2
 * interface, via casts in parseJson and toJson that forward to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

public final class ReqDataParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataParams jsDataParams, org.json.JSONObject jsonObject) {
        // A null source leaves data as it was instead of clearing it.
        if (jsonObject == null) {
            return;
        }
        jsDataParams.data = jsonObject.optString(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 40));
        // For example, a key holding JSON null gives "null" from optString, which this check
        // replaces with "", so data is never the text "null" after a read.
        if (org.json.JSONObject.NULL.toString().equals(jsDataParams.data)) {
            jsDataParams.data = "";
        }
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataParams jsDataParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Writing skips null or "" values, and a non-empty string is passed to JsonUtils.putValue
        // under the key from StringDecrypt.decrypt2.
        if (jsDataParams.data != null && !jsDataParams.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 205), jsDataParams.data);
        }
        return jsonObject;
    }
}
