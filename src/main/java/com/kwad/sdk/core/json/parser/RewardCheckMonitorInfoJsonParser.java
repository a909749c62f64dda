/*
 * Converts a RewardCheckMonitorInfo model to and from a JSONObject: checkType, requestStatus,
 * code, creativeId, dataLoadInterval, posId and enviType. Reading uses optInt and optLong, so a
 * missing or non-numeric value becomes 0. Writing skips every field equal to 0, so after a round
 * trip a zero field and an absent key look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves every field as it was. The seven reads are independent, so their order
     * does not matter.
     */
    private static void readFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 172));
            rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 58));
            rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 147));
            rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 107));
            rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 44));
            // posId's key comes from the same decrypt2 call and index here and in writeFields,
            // unlike the other fields, whose read and write keys come from separate calls.
            rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 49));
            rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 159));
        }
    }

    /**
     * Each field is written only if it is non-zero. For example, checkType 2 with all other fields
     * 0 produces an object with a single key; an all-zero model leaves the object as passed in.
     */
    private static JSONObject writeFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 136), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 195), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 223), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 64), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 106), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 49), rewardCheckMonitorInfo.posId);
        }
        // enviType follows the same rule, so an enviType of 0 is never written.
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 95), rewardCheckMonitorInfo.enviType);
        }
        return jSONObject;
    }
}
