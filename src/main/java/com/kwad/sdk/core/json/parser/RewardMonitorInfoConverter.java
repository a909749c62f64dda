/*
 * Converts a RewardMonitorInfo to and from an org.json JSONObject, one field at a time. parseJson
 * and toJson are the JsonConverter entry points, and each casts the model and hands it to readFrom
 * or writeTo. readFrom overwrites every listed field using org.json's opt getters, so a missing
 * key becomes 0, false or an empty string. writeTo emits only fields whose values differ from
 * those defaults, so reading its output back gives the same values for numeric and boolean fields.
 * Each key string is computed at its point of use by StringDecoder.decode or
 * StringDecrypt.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a {@link RewardMonitorInfo} from and to JSON.
 */
public final class RewardMonitorInfoConverter implements JsonConverter {
    /**
     * The cast throws ClassCastException when the model is any other JsonModel, before any field
     * is read.
     */
    @Override
    public final void parseJson(JsonModel convertible, JSONObject json) {
        readFrom((RewardMonitorInfo) convertible, json);
    }

    /**
     * The same cast applies here; the returned object is the caller's json when it is non-null,
     * otherwise a fresh one.
     */
    @Override
    public final JSONObject toJson(JsonModel convertible, JSONObject json) {
        return writeTo((RewardMonitorInfo) convertible, json);
    }

    /**
     * A null json returns early and leaves every field as it was; otherwise every field below is
     * assigned, so a key absent from json resets a previously set field to its default rather than
     * keeping it.
     */
    private static void readFrom(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, which
        // matches the zero that writeTo skips.
        rewardMonitorInfo.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 24));
        rewardMonitorInfo.loadStatus = json.optInt(StringDecrypt.decrypt(new byte[]{}, 78));
        rewardMonitorInfo.adCount = json.optInt(StringDecoder.decode(new byte[]{}, 121));
        // Durations, sizes and ids are read with optLong, so values beyond the int range survive;
        // a missing key gives 0L.
        rewardMonitorInfo.loadDataDuration = json.optLong(StringDecrypt.decrypt(new byte[]{}, 90));
        rewardMonitorInfo.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 101));
        rewardMonitorInfo.totalDuration = json.optLong(StringDecrypt.decrypt(new byte[]{}, 237));
        rewardMonitorInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 173));
        rewardMonitorInfo.downloadSize = json.optLong(StringDecrypt.decrypt(new byte[]{}, 103));
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 129));
        // optString returns an empty string for a missing key, but for an explicit JSON null it
        // returns the text of JSONObject.NULL, which the check below turns back into an empty
        // string.
        rewardMonitorInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 110));
        // The comparison is on text, so a genuine string value equal to JSONObject.NULL's text is
        // also cleared to an empty string.
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 86));
        rewardMonitorInfo.dataLoadInterval = json.optLong(StringDecoder.decode(new byte[]{}, 37));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringDecoder.decode(new byte[]{}, 225));
        rewardMonitorInfo.adSceneType = json.optInt(StringDecoder.decode(new byte[]{}, 242));
        rewardMonitorInfo.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 146));
        rewardMonitorInfo.currentDuration = json.optLong(StringDecoder.decode(new byte[]{}, 196));
        rewardMonitorInfo.pageStatus = json.optInt(StringDecoder.decode(new byte[]{}, 159));
        // The same null-to-empty rule as videoUrl keeps subStage non-null after parsing whenever
        // json itself was non-null.
        rewardMonitorInfo.subStage = json.optString(StringDecrypt.decrypt(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        // launchFrom follows the same optString and null-text handling.
        rewardMonitorInfo.launchFrom = json.optString(StringDecrypt.decrypt(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        // The next three integer fields default to 0 when absent, like loadType.
        rewardMonitorInfo.rewardType = json.optInt(StringDecrypt.decrypt(new byte[]{}, 193));
        rewardMonitorInfo.taskType = json.optInt(StringDecrypt.decrypt(new byte[]{}, 213));
        rewardMonitorInfo.taskStep = json.optInt(StringDecoder.decode(new byte[]{}, 208));
        // posId is a long, so it is read with optLong instead of optInt.
        rewardMonitorInfo.posId = json.optLong(StringDecrypt.decrypt(new byte[]{}, 138));
        rewardMonitorInfo.materialType = json.optInt(StringDecrypt.decrypt(new byte[]{}, 33));
        // materialRenderType is a string field, unlike materialType above it, and is cleared the
        // same way when it holds JSON null.
        rewardMonitorInfo.materialRenderType = json.optString(StringDecrypt.decrypt(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(StringDecoder.decode(new byte[]{}, 33));
        rewardMonitorInfo.tkRenderType = json.optInt(StringDecrypt.decrypt(new byte[]{}, 37));
        // callbackType gets the same optString and null-text treatment.
        rewardMonitorInfo.callbackType = json.optString(StringDecrypt.decrypt(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean yields false for a missing key, which matches writeTo writing these flags
        // only when true.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[]{}, 23));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[]{}, 67));
        rewardMonitorInfo.rewardTaskType = json.optInt(StringDecoder.decode(new byte[]{}, 178));
        rewardMonitorInfo.fraudVerifyType = json.optInt(StringDecrypt.decrypt(new byte[]{}, 117));
        rewardMonitorInfo.fraudVerifyCode = json.optInt(StringDecoder.decode(new byte[]{}, 18));
        // interceptReason is the last field read and is also mapped from JSON null to an empty
        // string.
        rewardMonitorInfo.interceptReason = json.optString(StringDecrypt.decrypt(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Builds the JSON by adding only non-default values; fields are visited in the same order as
     * readFrom, and nothing is removed from a json passed in.
     */
    private static JSONObject writeTo(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        if (json == null) {
            // A null json is replaced by a new object, so the method always returns a non-null
            // result.
            json = new JSONObject();
        }
        // A zero is skipped instead of written: with loadType 0 no key is added, and readFrom
        // later reads the missing key back as 0, so the value round-trips while the output stays
        // smaller.
        if (rewardMonitorInfo.loadType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 171), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 87), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 144), rewardMonitorInfo.adCount);
        }
        // The same skip-on-zero rule covers the long fields; for example a loadDataDuration of 0L
        // is omitted, while 1500L is passed to JsonHelper.putValue.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 162), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 71), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 168), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 119), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 231), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 61), rewardMonitorInfo.creativeId);
        }
        // A string is written only when it is non-null and non-empty; since readFrom turns a
        // missing key into an empty string, a null videoUrl comes back as an empty string after a
        // round trip.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 127), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 210), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 181), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 135), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 129), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 220), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 58), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 14), rewardMonitorInfo.pageStatus);
        }
        // subStage uses the same null-or-empty check as videoUrl.
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 111), rewardMonitorInfo.subStage);
        }
        // launchFrom is skipped under the same null-or-empty rule.
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 203), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 63), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 183), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 205), rewardMonitorInfo.taskStep);
        }
        // posId is compared with 0 like the int fields, so an id of 0 is never emitted.
        if (rewardMonitorInfo.posId != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 40), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 182), rewardMonitorInfo.materialType);
        }
        // materialRenderType is skipped when null or empty, just like the other string fields.
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 110), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonHelper.putValue(json, StringDecrypt.decrypt(new byte[]{}, 24), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 85), rewardMonitorInfo.tkRenderType);
        }
        // callbackType follows the same rule, so an unset callbackType produces no key.
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 117), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true; false is left out and read back as false by
        // optBoolean.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 89), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        // enableFullscreenLayoutOptimise follows the same true-only rule.
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 17), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 97), rewardMonitorInfo.rewardTaskType);
        }
        // fraudVerifyType and fraudVerifyCode each have their own zero check, so either can appear
        // in the output without the other.
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 146), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 182), rewardMonitorInfo.fraudVerifyCode);
        }
        // interceptReason is the last optional string and is omitted when null or empty.
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 66), rewardMonitorInfo.interceptReason);
        }
        // The returned object is the same instance the caller passed in when it was non-null, now
        // holding the added keys.
        return json;
    }
}
