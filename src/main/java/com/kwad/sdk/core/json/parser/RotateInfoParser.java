/*
 * Converts AdMatrixInfo.RotateInfo to and from JSON; the model holds a title, a subtitle, download
 * texts and three per-axis RotateDegreeInfo objects, x, y and z. parseFields reads the two
 * strings, then builds each nested model fresh and lets its own parseJson read the matching
 * sub-object. toFields writes the strings when they are non-empty and hands every nested model to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // JSON null and the literal text "null" both become "" here, and the same applies to
            // subTitle below.
            rotateInfo.title = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 242));
            if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
                rotateInfo.title = "";
            }
            rotateInfo.subTitle = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 237));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = "";
            }
            // Each nested model is replaced by a new instance on every parse, so rotateInfo no
            // longer points to any earlier downloadTexts, x, y or z object.
            rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
            // optJSONObject returns null when the key is missing or does not hold an object, and
            // that null is what the nested parseJson receives.
            rotateInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 159)));
            rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.x.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{-110}, 173)));
            rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 227)));
            rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{28}, 139)));
        }
    }

    private static JSONObject toFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jSONObject) {
        // A null target gives a new object; otherwise keys are added to the caller's object in
        // place and that object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 94), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 167), rotateInfo.subTitle);
        }
        // The four nested models are written whatever their content; a null reference is left to
        // putJsonModel to handle.
        JsonUtils.putJsonModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 205), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 98), rotateInfo.x);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[]{23}, 167), rotateInfo.y);
        JsonUtils.putJsonModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 116), rotateInfo.z);
        return jSONObject;
    }
}
