/*
 * Maps AdMatrixInfo.NeoVideoInfo to and from JSON for JsonParser2 by nesting its interactionInfo,
 * an AdMatrixInfo.AdInteractionInfo, under one key. The nested model's own parseJson handles that
 * object's contents.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdMatrixInfo.NeoVideoInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdMatrixInfo.NeoVideoInfo) obj, json);
    }

    private static void readFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any previous one on every read, before parsing.
        // optJSONObject returns null when the key is absent or its value is not an object, and
        // that null is passed on as is.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[0], 206)));
    }

    private static JSONObject writeFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decodeBytes(new byte[0], 43), neoVideoInfo.interactionInfo);
        return json;
    }
}
