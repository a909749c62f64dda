/*
 * Moves the two int fields of JsLiveStatusHandler.JsLiveParams, showLiveStatus and showLiveStyle,
 * between the model and a JSONObject. The JsonParser2 methods cast the model and delegate to the
 * private helpers, so a model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

public final class LiveStatusParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveParams jsLiveParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both reads use optInt, so an absent or non-numeric value becomes 0.
        jsLiveParams.showLiveStatus = jsonObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 190));
        jsLiveParams.showLiveStyle = jsonObject.optInt(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 69));
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveParams jsLiveParams, org.json.JSONObject jsonObject) {
        // When the caller passes no target object, a fresh one is created and returned, so the
        // result is never null.
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Zero is skipped, so a model with both fields at 0 adds neither key.
        if (jsLiveParams.showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 186), jsLiveParams.showLiveStatus);
        }
        if (jsLiveParams.showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 86), jsLiveParams.showLiveStyle);
        }
        return jsonObject;
    }
}
