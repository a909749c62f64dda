/*
 * Maps the single int field code of a TachikomaInfo2 model to and from JSON through the
 * JsonParser2 pair parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((TachikomaInfo2) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((TachikomaInfo2) model, object);
    }

    private static void readFields(TachikomaInfo2 tachikomaInfo2, JSONObject jsonObject) {
        if (jsonObject == null) return;
        // optInt gives 0 when the key is missing or not numeric, and a null source leaves code
        // unchanged.
        tachikomaInfo2.code = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 133));
    }

    private static JSONObject writeFields(TachikomaInfo2 tachikomaInfo2, JSONObject jsonObject) {
        if (jsonObject == null) jsonObject = new JSONObject();
        // A code of 0 is not written, so toJson on a default model returns an object with no key
        // added.
        if (tachikomaInfo2.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 168), tachikomaInfo2.code);
        }
        return jsonObject;
    }
}
