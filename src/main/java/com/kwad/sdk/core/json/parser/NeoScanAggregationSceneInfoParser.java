/*
 * Translates the countdown, idle, swipe-guide and mute settings of
 * AdGlobalConfigInfo.NeoScanAggregationSceneInfo between the object and a JSONObject for
 * JsonParser2, with parseJson forwarding to readFields and toJson to writeFields. Both methods
 * handle the same four boolean and two int fields in the same order. Each key comes from a
 * StringDecoder or StringDecrypt call.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) obj, json);
    }

    private static void readFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        // With no source object the method returns at once, so the fields keep whatever values
        // they already had.
        if (json == null) {
            return;
        }
        // Every read supplies an explicit default of 0 or false, used when the key is missing or
        // its value cannot be converted. A neoCountDownTime sent as the string "5" still reads as
        // 5.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 128), false);
        neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(StringDecrypt.decrypt2(new byte[0], 187), 0);
        neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 48), false);
        neoScanAggregationSceneInfo.noActionTime = json.optInt(StringDecrypt.decrypt2(new byte[0], 153), 0);
        neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 172), false);
        neoScanAggregationSceneInfo.mute = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 227), false);
    }

    private static JSONObject writeFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it differs from its read default, so a settings object
        // with a countdown of 3 and all flags false produces a single int entry.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 46), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 183), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 246), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 15), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 188), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 112), neoScanAggregationSceneInfo.mute);
        }
        return json;
    }
}
