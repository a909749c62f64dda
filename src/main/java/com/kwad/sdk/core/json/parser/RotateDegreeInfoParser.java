/*
 * Moves the two integer fields of AdMatrixInfo.RotateDegreeInfo, rotateDegree and direction,
 * between the model and a JSONObject through JsonParser2's parseJson and toJson. Both read as 0
 * when absent and are written only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        // With a null object nothing is assigned, and both fields keep their earlier values.
        if (jSONObject != null) {
            rotateDegreeInfo.rotateDegree = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 204));
            rotateDegreeInfo.direction = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 30));
        }
    }

    private static JSONObject toFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset: a rotateDegree of 0 with a direction of 1 writes only the
        // direction key.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 60), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 180), rotateDegreeInfo.direction);
        }
        return jSONObject;
    }
}
