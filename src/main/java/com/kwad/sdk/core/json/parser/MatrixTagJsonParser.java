/*
 * Converts an AdMatrixInfo.MatrixTag, which holds an int style id, a string type and a boolean
 * hide flag, to and from a JSONObject. The interface methods cast the model and call private
 * static workers. Reading overwrites all three fields, and writing adds only values that differ
 * from 0, "" and false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    private static void fromJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or not numeric.
        matrixTag.styleId = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 23));
        matrixTag.type = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 231));
        // The "null" text that optString produces for a JSONObject.NULL value is replaced by "".
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean returns false for a missing key, so a tag is shown unless the JSON sets the
        // flag.
        matrixTag.isHide = jsonObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 241));
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 39), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 3), matrixTag.type);
        }
        // Only true is written. A false flag leaves no key, which fromJson reads back as false.
        if (matrixTag.isHide) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 128), matrixTag.isHide);
        }
        return jsonObject;
    }
}
