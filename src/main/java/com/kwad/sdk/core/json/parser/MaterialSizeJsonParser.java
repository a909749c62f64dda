/*
 * Converts an AdInfo.MaterialSize, which holds an int width and height, to and from a JSONObject.
 * The interface methods cast and delegate to private static workers. Reading sets both fields, and
 * writing adds only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInfo.MaterialSize) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.MaterialSize) jsonModel, jsonObject);
    }

    private static void fromJson(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        // A null object leaves both dimensions as they were.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or unreadable value, so a size with only one dimension
        // present reads the other as 0.
        materialSize.width = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 4));
        materialSize.height = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 43));
    }

    private static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A 0 dimension is omitted. Because reading a missing key gives 0, a size of 0 by 480
        // writes one entry and reads back as 0 by 480.
        if (materialSize.width != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 116), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 249), materialSize.height);
        }
        return jsonObject;
    }
}
