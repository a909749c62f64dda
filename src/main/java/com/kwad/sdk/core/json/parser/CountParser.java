/*
 * Maps a JsTextCountHandler.JsCountParams model to and from a JSONObject through the JsonParser2
 * interface. parseJson and toJson only cast the generic JsonModel and forward to the private
 * parseParams and buildParams, so passing any other model type throws ClassCastException. Reading
 * fills three int fields. Writing puts back only the fields that are non-zero, because a missing
 * key reads back as 0 anyway.
 */
package com.kwad.sdk.core.json.parser;

public final class CountParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsCountParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsCountParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsCountParams jsCountParams, org.json.JSONObject jsonObject) {
        // A null object leaves the model's fields as they were rather than resetting them to 0.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value can't be read as a number, so a
        // missing count and a zero count look the same.
        jsCountParams.firstCount = jsonObject.optInt(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 158));
        jsCountParams.secondCount = jsonObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 113));
        jsCountParams.thirdCount = jsonObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 78));
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsCountParams jsCountParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        if (jsCountParams.firstCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 153), jsCountParams.firstCount);
        }
        if (jsCountParams.secondCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 64), jsCountParams.secondCount);
        }
        if (jsCountParams.thirdCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 146), jsCountParams.thirdCount);
        }
        return jsonObject;
    }
}
