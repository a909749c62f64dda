/*
 * Maps an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject. parseJson and toJson only
 * cast the model and hand it to the private static parseFields and toFields. Each JSON key, and
 * each fallback number for a missing integer, comes from a StringDecoder.decodeBytes or
 * StringDecrypt.decrypt2 call made every time the method runs. The nested styleInfo is read by
 * AdMatrixInfo.StyleInfo's own parseJson and written through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel subtype, so this parser must
        // be paired only with RewardVideoInteractInfo models.
        parseFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was; nothing is reset to defaults.
        if (jSONObject != null) {
            rewardVideoInteractInfo.templateId = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 56));
            // optString gives the text "null" when the key holds JSON null, so that case, and a
            // literal "null" string, is turned into an empty string.
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
                rewardVideoInteractInfo.templateId = "";
            }
            // The fallback is the decoded text parsed with new Integer. If that text is not a
            // valid integer, a NumberFormatException stops parsing here, leaving earlier fields
            // set and later ones unassigned.
            rewardVideoInteractInfo.showTime = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 89), new Integer(StringDecrypt.decrypt2(new byte[0], 96)).intValue());
            rewardVideoInteractInfo.duration = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 231), new Integer(StringDecoder.decodeBytes(new byte[0], 96)).intValue());
            rewardVideoInteractInfo.rewardTime = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 82), new Integer(StringDecoder.decodeBytes(new byte[0], 35)).intValue());
            rewardVideoInteractInfo.intervalShow = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 98), new Integer(StringDecrypt.decrypt2(new byte[0], 189)).intValue());
            rewardVideoInteractInfo.dayMaxLimit = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 178), new Integer(StringDecoder.decodeBytes(new byte[0], 56)).intValue());
            // Unlike the four fields above, style has no explicit fallback, so it reads as 0 when
            // absent.
            rewardVideoInteractInfo.style = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 17));
            rewardVideoInteractInfo.successfulMsg = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 21));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
                rewardVideoInteractInfo.successfulMsg = "";
            }
            rewardVideoInteractInfo.errorMsg = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 88));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
                rewardVideoInteractInfo.errorMsg = "";
            }
            // A new StyleInfo is created on every parse, even when the nested key is missing; in
            // that case optJSONObject passes null to its parseJson.
            rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
            rewardVideoInteractInfo.styleInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 153)));
        }
    }

    private static JSONObject toFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        // Given null, a new object is built. Otherwise the keys are merged into the caller's
        // object, and that same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings are left out of the output, here and for successfulMsg and
        // errorMsg below.
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 223), rewardVideoInteractInfo.templateId);
        }
        // The five timing and limit integers are written every time, zeros included, while style
        // below is written only when it is non-zero.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 114), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 80), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 136), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 149), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 155), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 88), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 138), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 62), rewardVideoInteractInfo.errorMsg);
        }
        // styleInfo is passed to JsonUtils.putJsonModel as it is; how a null styleInfo is handled
        // is up to that helper.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[0], 170), rewardVideoInteractInfo.styleInfo);
        return jSONObject;
    }
}
