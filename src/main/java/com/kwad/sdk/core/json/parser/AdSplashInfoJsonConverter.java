/*
 * Copies splash-ad display settings between an AdInfo.AdSplashInfo model and a JSONObject, in both
 * directions. parseJson and toJson only cast the model and hand off to the two private static
 * helpers. Reading overwrites the model's fields in place. Writing puts fields into the caller's
 * object, or into a new one, and returns it. Every JSON key comes from a StringDecoder or
 * StringDecrypt call. A field's read key and write key are built from different arguments.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdSplashInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdSplashInfoJson((AdInfo.AdSplashInfo) jsonModel, json);
    }

    /**
     * Does nothing when json is null, so the model keeps its earlier values; otherwise each field
     * listed here is replaced.
     */
    private static void parseAdSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for an absent key comes from parsing a decoded string with the Integer
        // constructor; a non-numeric string would throw NumberFormatException here.
        adSplashInfo.logoPosition = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 30), new Integer(StringDecoder.decodeBytes(new byte[]{}, 192)).intValue());
        adSplashInfo.mute = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 103), new Integer(StringDecrypt.decrypt2(new byte[]{}, 27)).intValue());
        // optInt without a fallback gives 0 when the key is absent or its value cannot be turned
        // into a number.
        adSplashInfo.skipType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 73));
        adSplashInfo.skipTips = json.optString(StringDecoder.decodeBytes(new byte[]{}, 250));
        // optString yields the text "null" for JSON null values; treat that as empty
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        // Same "null" text check as for skipTips, so an absent or JSON-null URL ends up as an
        // empty string rather than "null".
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 165), new Integer(StringDecoder.decodeBytes(new byte[]{}, 81)).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 134), new Integer(StringDecoder.decodeBytes(new byte[]{}, 204)).intValue());
        adSplashInfo.countdownShow = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 146));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 178));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 252));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 12), new Integer(StringDecrypt.decrypt2(new byte[]{}, 252)).intValue());
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 72));
        // An absent key reads as false.
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 233));
        // optDouble gives NaN when the key is absent, not 0.0.
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 210));
        // A fresh CutRuleInfo replaces any earlier one even when the nested object is missing, so
        // optJSONObject may pass null into its parseJson.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 247)));
    }

    /**
     * Writes into the given object when there is one, so keys already in it stay unless a put
     * below replaces them; otherwise a new object is made and returned.
     */
    private static JSONObject buildAdSplashInfoJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Fields that parse reads with a non-zero fallback are written unconditionally, since
        // leaving them out would read back as the fallback rather than the stored value.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 234), adSplashInfo.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 224), adSplashInfo.mute);
        // Zero-valued optional ints are left out; a reader using optInt without a fallback, as
        // parse does, gets 0 back anyway. For example, skipType 0 writes nothing, while skipType 2
        // is written.
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 195), adSplashInfo.skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        // Null and empty strings are both left out, so the "null" mapping done while parsing leads
        // to the key being omitted here.
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 68), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 80), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 170), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 69), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 204), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 141), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 133), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 17), adSplashInfo.skipButtonPosition);
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 251), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 225), adSplashInfo.skipSecond);
        }
        // Only true is written; false is left to the reader's optBoolean default.
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 59), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        // A NaN read from an absent key is not equal to 0.0, so it reaches putValue here.
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 99), adSplashInfo.impressionLimitSize);
        }
        // Written whether or not the nested model is null; how a null cutRuleInfo is handled is up
        // to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecrypt.decrypt2(new byte[]{},
                44), adSplashInfo.cutRuleInfo);
        return json;
    }
}
