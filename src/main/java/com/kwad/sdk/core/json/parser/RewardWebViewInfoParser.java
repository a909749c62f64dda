/*
 * Serialises a RewardWebViewInfo to and from JSON. The model holds an event name, status, url,
 * source, scene id, page type, a duration in milliseconds and a time type. parseJson and toJson
 * cast the JsonModel and call parseFields and toFields, which handle the fields one by one in a
 * fixed order. Strings are normalised so that JSON null reads as empty. Each field is written only
 * when it is non-empty or non-zero, so a blank model adds nothing to the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a RewardWebViewInfo.
        parseFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((RewardWebViewInfo) jsonModel, jSONObject);
    }

    private static void parseFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString returns "" for an absent key, and the check below also maps JSON null,
            // which optString returns as "null", to "". The same pattern repeats for url, source,
            // sceneId and pageType.
            rewardWebViewInfo.event = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 176));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
                rewardWebViewInfo.event = "";
            }
            // status has no explicit fallback and is 0 when absent; toFields also omits a status
            // of 0, so a zero status is never written out.
            rewardWebViewInfo.status = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 245));
            rewardWebViewInfo.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 12));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = "";
            }
            rewardWebViewInfo.source = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 30));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = "";
            }
            rewardWebViewInfo.sceneId = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 28));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = "";
            }
            rewardWebViewInfo.pageType = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 251));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = "";
            }
            // durationMs is read with optLong, so values beyond the int range are kept; an absent
            // key gives 0.
            rewardWebViewInfo.durationMs = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 255));
            rewardWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 144));
        }
    }

    private static JSONObject toFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object; otherwise keys are added to the caller's
        // object in place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every field below follows the same skip rule: null or empty strings and zero numbers are
        // left out. For example, a model with only url set produces a single key.
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 203), rewardWebViewInfo.event);
        }
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 73), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 49), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 187), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 6), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 188), rewardWebViewInfo.pageType);
        }
        if (rewardWebViewInfo.durationMs != 0) {
            // The long is passed unchanged, so this putValue call receives a long rather than an
            // int.
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 60), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 70), rewardWebViewInfo.timeType);
        }
        return jSONObject;
    }
}
