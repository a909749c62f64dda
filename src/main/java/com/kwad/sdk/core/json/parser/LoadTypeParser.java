/*
 * Maps the single int loadType of JsLoadTypeHandler.JsLoadParams to and from JSON, with the
 * JsonParser2 methods casting the model and forwarding to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

public final class LoadTypeParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadParams jsLoadParams, org.json.JSONObject jsonObject) {
        // Returning early on null keeps whatever loadType the model already held.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing, and it converts a numeric string such as "3" to
        // 3.
        jsLoadParams.loadType = jsonObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 25));
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadParams jsLoadParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // A loadType of 0 is not written; this is consistent on a round trip because the read
        // above also yields 0 for a missing key.
        if (jsLoadParams.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 105), jsLoadParams.loadType);
        }
        return jsonObject;
    }
}
