package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaWebParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaParamsJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readTachikomaParams((TachikomaWebParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeTachikomaParams((TachikomaWebParams) jsonModel, jsonObject);
    }

    private static void readTachikomaParams(TachikomaWebParams tachikomaWebParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            tachikomaWebParams.enabled = jsonObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 109));
        }
    }

    private static JSONObject writeTachikomaParams(TachikomaWebParams tachikomaWebParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaWebParams.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 210), tachikomaWebParams.enabled);
        }
        return jsonObject;
    }
}
