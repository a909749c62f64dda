/*
 * Reads and writes an AdMaterialInfo through a JSONObject, with the JsonParser2 methods casting
 * the model and calling private static helpers. Parsing takes the material type and voice flag
 * with fallbacks parsed from decoded strings. It then rebuilds the feature list by creating one
 * MaterialFeature per array element and letting that feature parse itself, and finally reads a
 * derivative type. Writing always emits the type, voice flag and feature list, and emits the
 * derivative type only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoConverter implements JsonParser2 {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseMaterialInfo((AdMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toMaterialInfoJson((AdMaterialInfo) jsonModel, json);
    }

    private static void parseMaterialInfo(final AdMaterialInfo materialInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        // new Integer throws NumberFormatException on non-numeric text, while new Boolean gives
        // true only for "true", ignoring case, and false for anything else.
        materialInfo.materialType =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 56),
                        new Integer(StringDecrypt.decrypt2(new byte[]{}, 218)));
        materialInfo.videoVoice =
                json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 29),
                        new Boolean(StringDecrypt.decrypt2(new byte[]{}, 20)));
        // The list is replaced on every parse, so a missing or non-array key leaves it empty
        // instead of keeping earlier features.
        materialInfo.materialFeatureList = new ArrayList<>();
        com.kwad.sdk.core.response.parse.JsonParsable item;
        JSONArray optJSONArray =
                json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 51));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                item = new AdMaterialInfo
                        .MaterialFeature();
                // optJSONObject(i) gives null for an element that is not an object, and that null
                // is passed to the feature's parseJson. Each element adds exactly one item, so the
                // list length equals the array length.
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) materialInfo.materialFeatureList).add(item);
            }
        }
        materialInfo.derivativeMaterialType = json
                .optInt(StringDecoder.decodeBytes(new byte[]{}, 234));
    }

    private static JSONObject toMaterialInfoJson(final AdMaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 88),
                materialInfo.materialType);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 60),
                materialInfo.videoVoice);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 239),
                materialInfo.materialFeatureList);
        // A zero is left out, which matches the 0 that optInt returns for a missing key.
        if (materialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 230),
                    materialInfo.derivativeMaterialType);
        }
        return json;
    }
}
