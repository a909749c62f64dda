/*
 * Reads and writes a slide model's integer list between the model and a JSONObject, through the
 * JsonParser2 entry points. Each public method casts the JsonModel to AdMatrixInfo.SlideInfo, so
 * passing any other model type throws ClassCastException, and then delegates to a private static
 * helper.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSlideInfo((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves angle untouched. Otherwise angle is always replaced with a fresh
     * list, so a missing or non-array key yields an empty list rather than keeping old entries.
     */
    private static void parseSlideInfo(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            slideInfo.angle = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 87));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is cast straight to Integer, so a string or double element
                    // throws ClassCastException, while a JSON null element would be added as null.
                    slideInfo.angle.add((Integer) optJSONArray.opt(i));
                }
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the sibling parsers, the list is written without an emptiness check, so even an
        // empty list goes to the key.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 109), slideInfo.angle);
        return jSONObject;
    }
}
