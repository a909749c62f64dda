/*
 * Maps an ad's callback-strategy settings to and from a JSONObject. The two interface methods cast
 * the model to AdInfo.CallBackStrategyInfo and pass it to static helpers. Both millisecond values
 * get parsed defaults and are always written out. The two switches are written only when true,
 * since optBoolean reads a missing key as false.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CallBackStrategyInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCallBackStrategyInfo((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toCallBackStrategyJson((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }

    private static void parseCallBackStrategyInfo(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent or not numeric, the value falls back to a default parsed from a
        // decoded string. A non-numeric string there throws NumberFormatException.
        callBackStrategyInfo.impressionCheckMs = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 189), new Integer(StringDecoder.decodeBytes(new byte[]{}, 3)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 29), new Integer(StringDecrypt.decrypt2(new byte[]{}, 97)).intValue());
        callBackStrategyInfo.serverCheckSwitch = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 220));
        callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 191));
    }

    /**
     * With json null a new object is created; otherwise the fields are added to the given one,
     * which is also returned.
     */
    private static JSONObject toCallBackStrategyJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 144), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 144), callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is left out, and parsing reads the missing key back as false, so the
        // value survives a round trip.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 17), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 128), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }
}
