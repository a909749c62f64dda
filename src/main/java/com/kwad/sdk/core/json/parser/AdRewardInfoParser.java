/*
 * Converts the reward-video settings of an ad, AdInfo.AdRewardInfo, to and from JSON; parseJson
 * and toJson cast the generic model and delegate to static helpers. Reading takes two timings with
 * fallbacks, one int and two flags, then builds fresh CallBackStrategyInfo and
 * RewardFraudVerifyInfo models that parse their own nested objects. Writing emits the timings
 * always, the int and flags only when non-zero or true, and hands both nested models to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdRewardInfoParser
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an AdInfo.AdRewardInfo.
        parseRewardInfo((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toRewardInfoJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    private static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        // A null source leaves all fields, including the nested models, as they were.
        if (jSONObject == null) {
            return;
        }
        // Both timing fallbacks are parsed from decoded strings with new Integer on every call,
        // even when the key exists; a non-numeric string would throw NumberFormatException.
        adRewardInfo.skipShowTime = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 91), new Integer(StringDecrypt.decrypt2(new byte[]{}, 179)));
        adRewardInfo.rewardTime = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 242), new Integer(StringDecrypt.decrypt2(new byte[]{}, 127)));
        adRewardInfo.showLandingPage = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 206));
        // optBoolean yields false for a missing key, which the writer treats as the default and
        // leaves out.
        adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 176));
        adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 116));
        // Both nested models are always replaced; for a missing key optJSONObject returns null and
        // that null goes to their parseJson.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 131)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 239)));
    }

    private static JSONObject toRewardInfoJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // The two timings are written unconditionally, unlike the int and flags below, which are
        // omitted at zero or false.
        JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 152), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 95), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 142), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 232), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 154), adRewardInfo.recommendAggregateSwitch);
        }
        // Both nested models go to putModel on every call, whatever their content.
        JsonUtils.putModel(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 223), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 138), adRewardInfo.rewardFraudVerifyInfo);
        return jSONObject2;
    }
}
