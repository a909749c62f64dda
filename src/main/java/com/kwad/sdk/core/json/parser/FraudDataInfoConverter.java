/*
 * Converts the FraudDataInfo nested in RewardFraudVerifyRespInfo, a boolean flag and an int code,
 * to and from a JSONObject by casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FraudDataInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {readFields((RewardFraudVerifyRespInfo.FraudDataInfo)jsonModel, jsonObject);}
    @Override
    public final org.json.JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((RewardFraudVerifyRespInfo.FraudDataInfo)paramJsonModel, paramJSONObject);}
    private static void readFields(RewardFraudVerifyRespInfo.FraudDataInfo paramFraudDataInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            return;
        // optBoolean returns false for a missing key and optInt returns 0, so an empty object
        // reads as not flagged with code 0.
        paramFraudDataInfo.fraud = paramJSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 219));
        paramFraudDataInfo.code = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 116));
    }
    private static org.json.JSONObject writeFields(RewardFraudVerifyRespInfo.FraudDataInfo paramFraudDataInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        // Only a true flag and a nonzero code are written, so a record holding false and 0
        // produces an empty object.
        if (paramFraudDataInfo.fraud)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 29), paramFraudDataInfo.fraud);
        if (paramFraudDataInfo.code != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 50), paramFraudDataInfo.code);
        return paramJSONObject;
    }
}
