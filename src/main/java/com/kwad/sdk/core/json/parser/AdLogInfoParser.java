/*
 * Converts an ad-log template record between its fields and a JSONObject, in both directions.
 * parseJson and toJson cast the generic model to AdLogData.AdLogTemplateInfo and pass it to the
 * static helpers, so any other model type fails with a ClassCastException. Parsing reads each
 * field with org.json's opt getters, so absent numeric keys become 0 and absent text becomes "".
 * Serializing skips those same zero and empty values, except mode, which is always written. Every
 * key comes from a decoder call at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogData;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdLogInfo((AdLogData.AdLogTemplateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAdLogInfoJson((AdLogData.AdLogTemplateInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves the target's fields as they were, rather than
     * resetting them.
     */
    private static void parseAdLogInfo(AdLogData.AdLogTemplateInfo adLogTemplateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogTemplateInfo.templateId = json.optString(StringDecoder.decodeBytes(new byte[]{}, 114));
        // optString gives the text "null" for a JSON null, and this maps it to "". A JSON null, a
        // missing key and the literal string "null" therefore all end as an empty templateId.
        if (JSONObject.NULL.toString().equals(adLogTemplateInfo.templateId)) {
            adLogTemplateInfo.templateId = "";
        }
        adLogTemplateInfo.extraInfo = json.optString(StringDecrypt.decrypt2(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(adLogTemplateInfo.extraInfo)) {
            adLogTemplateInfo.extraInfo = "";
        }
        // Unlike the other ints, mode falls back to a default parsed with Integer from a decoded
        // string. A string that is not a number would throw NumberFormatException here.
        adLogTemplateInfo.mode = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 34), new Integer(StringDecrypt.decrypt2(new byte[]{}, 63)).intValue());
        // optInt yields 0 for a missing or non-numeric value, and the serializer treats 0 as
        // absent, so these fields come back as zero after a round trip.
        adLogTemplateInfo.stage = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 96));
        adLogTemplateInfo.status = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 232));
        adLogTemplateInfo.errorCode = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 213));
        adLogTemplateInfo.costTime = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 22));
        adLogTemplateInfo.retryCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 113));
        adLogTemplateInfo.sceneType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 125));
        adLogTemplateInfo.subType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 204));
    }

    /**
     * The caller may pass an existing object for the fields to be added to. With null, a fresh one
     * is built and returned.
     */
    private static JSONObject toAdLogInfoJson(AdLogData.AdLogTemplateInfo adLogTemplateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = adLogTemplateInfo.templateId;
        // Null and empty strings are both left out, which matches the "" that parseAdLogInfo
        // stores for a missing key.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 117), adLogTemplateInfo.templateId);
        }
        String extraInfo = adLogTemplateInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 220), adLogTemplateInfo.extraInfo);
        }
        // mode is written even when it is 0. The fallback default above applies only when the key
        // is absent, so writing it always keeps that default from replacing a stored 0.
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 125), adLogTemplateInfo.mode);
        int stage = adLogTemplateInfo.stage;
        if (stage != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 153), stage);
        }
        int status = adLogTemplateInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 217), status);
        }
        int errorCode = adLogTemplateInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 27), errorCode);
        }
        int costTime = adLogTemplateInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 77), costTime);
        }
        int retryCount = adLogTemplateInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 166), retryCount);
        }
        int sceneType = adLogTemplateInfo.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 209), sceneType);
        }
        int subType = adLogTemplateInfo.subType;
        if (subType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 107), subType);
        }
        return json;
    }
}
