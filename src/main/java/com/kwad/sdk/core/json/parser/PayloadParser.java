/*
 * Carries the string data field of JsPayloadHandler.JsPayloadParams between the model and a
 * JSONObject. parseJson and toJson cast the generic model and forward to parseParams and
 * buildParams.
 */
package com.kwad.sdk.core.json.parser;

public final class PayloadParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsPayloadHandler.JsPayloadParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsPayloadHandler.JsPayloadParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsPayloadHandler.JsPayloadParams jsPayloadParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSON null; the next
        // check folds the latter into "" as well.
        jsPayloadParams.data = jsonObject.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 249));
        if (org.json.JSONObject.NULL.toString().equals(jsPayloadParams.data)) {
            jsPayloadParams.data = "";
        }
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsPayloadHandler.JsPayloadParams jsPayloadParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Null and empty data are both omitted, so the returned object may carry no key from this
        // model at all.
        if (jsPayloadParams.data != null && !jsPayloadParams.data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 52), jsPayloadParams.data);
        }
        return jsonObject;
    }
}
