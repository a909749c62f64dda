/*
 * Converts a reward fraud-verification settings object to and from org.json. parseJson fills the
 * object's advance time in milliseconds and its on/off switch from a JSONObject. toJson writes
 * both back into the given JSONObject, or into a new one, and returns it. The class holds no
 * state: each public method just hands off to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardFraudVerifyParser implements JsonParser2<AdInfo.RewardFraudVerifyInfo> {
    @Override
    public final void parseJson(AdInfo.RewardFraudVerifyInfo jsonModel, JSONObject jsonObject) {
        readFields(jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(AdInfo.RewardFraudVerifyInfo jsonModel, JSONObject jsonObject) {
        return writeFields(jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of the model with its current
        // value.
        if (jSONObject == null) {
            return;
        }
        // If the key is missing or not numeric, optInt returns the fallback, which comes from
        // parsing a decoded string into an Integer. The switch on the next line falls back to
        // false instead.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jSONObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 86), new Integer(app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 204)).intValue());
        rewardFraudVerifyInfo.fraudVerifySwitch = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 244));
    }

    private static JSONObject writeFields(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 116), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        // The switch is written only when true. A false switch therefore adds no key, and it still
        // reads back as false through optBoolean's default.
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(jSONObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 135), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return jSONObject;
    }
}
