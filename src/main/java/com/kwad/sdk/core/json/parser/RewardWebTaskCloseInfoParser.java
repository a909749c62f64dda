/*
 * Reads and writes the two fields of AdMatrixInfo.RewardWebTaskCloseInfo, a template id string and
 * a web confirm card type integer. The JsonParser2 entry points cast the model and forward it to
 * private static helpers. Defaults are an empty string and 0; on output each is skipped when empty
 * or zero, so a default model adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rewardWebTaskCloseInfo.templateId = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 27));
            // Text equal to JSONObject.NULL's string form becomes empty, the same value a missing
            // key produces.
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            // No fallback is given, so a missing or unconvertible value becomes 0, which toFields
            // treats as unset.
            rewardWebTaskCloseInfo.webConfirmCardType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 151));
        }
    }

    private static JSONObject toFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise the caller's object is filled and
            // returned.
            jSONObject = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 235), rewardWebTaskCloseInfo.templateId);
        }
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 26), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jSONObject;
    }
}
