/*
 * Reads and writes the preload settings of an ad, AdInfo.AdPreloadInfo, against a JSON object:
 * parseJson and toJson cast the generic model and hand off to two static helpers. The reader fills
 * four fields from keys produced by StringDecoder and StringDecrypt. The writer puts them back,
 * skipping an empty id and a zero type so those defaults stay absent.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdPreloadInfoParser
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parsePreloadInfo((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toPreloadInfoJson((AdInfo.AdPreloadInfo) jsonModel, jSONObject);
    }

    private static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was, with no defaults applied.
        if (jSONObject == null) {
            return;
        }
        adPreloadInfo.preloadId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 193));
        // optString gives the word null as text for a JSON null value, so that text is turned into
        // an empty string and the id never holds the literal word.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 207));
        // The fallback String for the tips is built on every call, whether or not the key is
        // present.
        adPreloadInfo.preloadTips = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 122), new String(StringDecrypt.decrypt2(new byte[]{}, 237)));
        // The fallback number is parsed from a decoded string with new Integer on every call, so a
        // non-numeric result would throw NumberFormatException here even when the key exists.
        adPreloadInfo.validityPeriod = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 217), new Integer(StringDecoder.decodeBytes(new byte[]{}, 118)));
    }

    private static JSONObject toPreloadInfoJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // With no target given, a fresh object is created and returned, so callers may pass null
        // to build new JSON.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        if (adPreloadInfo.preloadId != null && !adPreloadInfo.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 21), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 11), adPreloadInfo.preloadType);
        }
        // Unlike the id and type, tips and validity period are written even when empty or zero.
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 79), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 10), adPreloadInfo.validityPeriod);
        return jSONObject2;
    }
}
