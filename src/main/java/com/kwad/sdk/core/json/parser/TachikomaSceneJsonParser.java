/*
 * Reads and writes the integer scene field of a TachikomaSceneInfo. A value of 0 is the default: a
 * missing key reads as 0, and 0 is not emitted on write.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaSceneJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTachikomaScene((TachikomaSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTachikomaScene((TachikomaSceneInfo) jsonModel, json);
    }

    private static void readTachikomaScene(TachikomaSceneInfo tachikomaSceneInfo, JSONObject json) {
        // With null input, the scene value already in the model is kept.
        if (json == null) {
            return;
        }
        tachikomaSceneInfo.scene = json.optInt(StringDecoder.decodeBytes(new byte[0], 66));
    }

    private static JSONObject writeTachikomaScene(TachikomaSceneInfo tachikomaSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For scene 0 the returned object gets no entry; for scene 2 it gets 2.
        if (tachikomaSceneInfo.scene != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 190), tachikomaSceneInfo.scene);
        }
        return json;
    }
}
