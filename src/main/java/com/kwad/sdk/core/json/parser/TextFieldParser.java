/*
 * Handles the text field of JsTextCountHandler.JsTextParams, converting it between the model and a
 * JSONObject through casts in the JsonParser2 methods.
 */
package com.kwad.sdk.core.json.parser;

public final class TextFieldParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsTextParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsTextParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsTextParams jsTextParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key and converts non-string values with toString, so a
        // number 12 becomes "12".
        jsTextParams.text = jsonObject.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 186));
        // Catches the "null" text that a JSON null produces, and any literal "null" string, and
        // replaces it with "".
        if (org.json.JSONObject.NULL.toString().equals(jsTextParams.text)) {
            jsTextParams.text = "";
        }
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsTextParams jsTextParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // Empty or null text is left out, so the resulting object gets a key only when there is
        // actual text.
        if (jsTextParams.text != null && !jsTextParams.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 150), jsTextParams.text);
        }
        return jsonObject;
    }
}
