/*
 * Reads and writes the single long creativeId of JsCreativeIdHandler.JsCreativeParams through the
 * JsonParser2 methods, which cast the model and forward to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

public final class CreativeIdParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsCreativeIdHandler.JsCreativeParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsCreativeIdHandler.JsCreativeParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsCreativeIdHandler.JsCreativeParams jsCreativeParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with the Long constructor on every
        // call, even when the key is present, and a non-numeric result would throw
        // NumberFormatException here.
        jsCreativeParams.creativeId = jsonObject.optLong(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 141), new Long(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 108)).longValue());
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsCreativeIdHandler.JsCreativeParams jsCreativeParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Unlike the other parsers in this package, creativeId is written unconditionally, so a
        // value of 0 still appears in the output.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 74), jsCreativeParams.creativeId);
        return jsonObject;
    }
}
