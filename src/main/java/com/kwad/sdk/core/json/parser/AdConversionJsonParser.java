/*
 * Converts AdInfo.AdConversionInfo to and from org.json objects through the JsonParser2 interface,
 * whose two public methods only cast the model and hand it to a private static helper. Reading
 * fills each field it knows from the given JSONObject, turning absent keys into zero, false, empty
 * text or a decoded default, and builds fresh nested objects for the deeplink list, playable style
 * and small-app jump info. Writing goes the other way and skips most fields that hold their empty,
 * zero or false value, so the output stays short. No state is kept between calls, and each JSON
 * key is produced by a StringDecoder or StringDecrypt call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.b.x.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdConversionInfo} as JSON.
 */
public final class AdConversionJsonParser implements JsonParser2 {
    /**
     * Overwrites the fields of conversionInfo in place from json. Every field is assigned in one
     * pass, so values left over from an earlier parse do not survive a call with a non-null json.
     */
    private static void parseConversionInfo(AdInfo.AdConversionInfo conversionInfo, JSONObject json) {
        // A null json returns at once and leaves the model exactly as it was, including any
        // existing deeplinkConf list.
        if (json == null) {
            return;
        }
        conversionInfo.h5Url = json.optString(StringDecrypt.decrypt2(new byte[0], 57));
        // For a JSON null value, org.json's optString returns the text "null", which equals
        // JSONObject.NULL.toString(). Replacing it with "" means an absent key, a null value and
        // an empty string all read as "". The same check follows every string field below.
        if (JSONObject.NULL.toString().equals(conversionInfo.h5Url)) {
            conversionInfo.h5Url = "";
        }
        conversionInfo.h5Type = json.optInt(StringDecrypt.decrypt2(new byte[0], 25));
        conversionInfo.deeplinkUrl = json.optString(StringDecoder.decodeBytes(new byte[0], 24));
        if (JSONObject.NULL.toString().equals(conversionInfo.deeplinkUrl)) {
            conversionInfo.deeplinkUrl = "";
        }
        // A new list is made on every parse, so earlier entries are dropped. When the array key is
        // absent the list stays empty rather than null.
        conversionInfo.deeplinkConf = new ArrayList();
        JSONArray deeplinkArray = json.optJSONArray(StringDecoder.decodeBytes(new byte[0], 97));
        if (deeplinkArray != null) {
            for (int i = 0; i < deeplinkArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an entry that is not an object, but an item is
                // still created and added, so the list always has as many items as the array has
                // entries.
                deeplinkItemInfo.parseJson(deeplinkArray.optJSONObject(i));
                conversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        conversionInfo.deeplinkExtra = json.optString(StringDecoder.decodeBytes(new byte[0], 24));
        if (JSONObject.NULL.toString().equals(conversionInfo.deeplinkExtra)) {
            conversionInfo.deeplinkExtra = "";
        }
        conversionInfo.adExt = json.optString(StringDecoder.decodeBytes(new byte[0], 188));
        if (JSONObject.NULL.toString().equals(conversionInfo.adExt)) {
            conversionInfo.adExt = "";
        }
        conversionInfo.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 244));
        conversionInfo.h5SecondConfirmationSwitch = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 90));
        conversionInfo.appDownloadUrl = json.optString(StringDecoder.decodeBytes(new byte[0], 43));
        if (JSONObject.NULL.toString().equals(conversionInfo.appDownloadUrl)) {
            conversionInfo.appDownloadUrl = "";
        }
        conversionInfo.marketUrl = json.optString(StringDecrypt.decrypt2(new byte[0], 96));
        if (JSONObject.NULL.toString().equals(conversionInfo.marketUrl)) {
            conversionInfo.marketUrl = "";
        }
        conversionInfo.supportThirdDownload = json.optInt(StringDecoder.decodeBytes(new byte[0], 163));
        // optInt falls back to the second argument when the key is absent or its value cannot be
        // read as a number. That default is built by parsing decoded text with new Integer on each
        // call, so it is not 0.
        conversionInfo.retryH5TimeStep = json.optInt(StringDecoder.decodeBytes(new byte[0], 198), new Integer(StringDecoder.decodeBytes(new byte[0], 40)).intValue());
        conversionInfo.playableUrl = json.optString(StringDecrypt.decrypt2(new byte[0], 206));
        if (JSONObject.NULL.toString().equals(conversionInfo.playableUrl)) {
            conversionInfo.playableUrl = "";
        }
        // A new PlayableStyleInfo is made on every parse and given the nested object, which
        // optJSONObject returns as null when the key is absent or not an object.
        conversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        conversionInfo.playableStyleInfo.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[0], 63)));
        conversionInfo.liveServiceToken = json.optString(StringDecoder.decodeBytes(new byte[0], 252));
        if (JSONObject.NULL.toString().equals(conversionInfo.liveServiceToken)) {
            conversionInfo.liveServiceToken = "";
        }
        // optLong yields 0 when the key is absent, which matches the write side omitting a zero
        // visitor id.
        conversionInfo.liveVisitorId = json.optLong(StringDecrypt.decrypt2(new byte[0], 227));
        conversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        conversionInfo.smallAppJumpInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[0], 177)));
        conversionInfo.webUriSourceType = json.optInt(StringDecrypt.decrypt2(new byte[0], 203));
        conversionInfo.callbackUrl = json.optString(StringDecoder.decodeBytes(new byte[0], 196));
        if (JSONObject.NULL.toString().equals(conversionInfo.callbackUrl)) {
            conversionInfo.callbackUrl = "";
        }
        conversionInfo.callbackUrlInfo = json.optString(StringDecrypt.decrypt2(new byte[0], 195));
        if (JSONObject.NULL.toString().equals(conversionInfo.callbackUrlInfo)) {
            conversionInfo.callbackUrlInfo = "";
        }
        conversionInfo.blockCallbackIfSpam = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 242));
        conversionInfo.needDeeplinkReplaceAdapta = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 204));
        conversionInfo.interceptH5JumpAppMkt = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 248));
        // The three time limits on this and the next two lines use the same decoded-default
        // pattern as retryH5TimeStep, not 0.
        conversionInfo.interceptH5JumpTimeOut = json.optInt(StringDecrypt.decrypt2(new byte[0], 255), new Integer(StringDecrypt.decrypt2(new byte[0], 80)).intValue());
        conversionInfo.h5DeeplinkLimitedTimeMs = json.optInt(StringDecrypt.decrypt2(new byte[0], 122), new Integer(StringDecrypt.decrypt2(new byte[0], 9)).intValue());
        conversionInfo.playableDeeplinkLimitedTimeMs = json.optInt(StringDecoder.decodeBytes(new byte[0], 26), new Integer(StringDecoder.decodeBytes(new byte[0], 139)).intValue());
        conversionInfo.isSupportKeepPlaying = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 10));
        // The long form of the same pattern: the fallback is parsed with new Long from decoded
        // text.
        conversionInfo.keepPlayingBackOffTime = json.optLong(StringDecrypt.decrypt2(new byte[0], 197), new Long(StringDecrypt.decrypt2(new byte[0], 118)).longValue());
    }

    /**
     * Writes into the caller's json when one is given and returns that same object, so the
     * caller's object is changed. A null json gets a new JSONObject instead.
     */
    private static JSONObject toConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String h5Url = adConversionInfo.h5Url;
        // Strings are written only when non-null and non-empty. The read side turns an absent key
        // into "", so "" survives a round trip and null comes back as "".
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 237), adConversionInfo.h5Url);
        }
        int h5Type = adConversionInfo.h5Type;
        // Ints are written only when non-zero. Example: h5Type 0 is left out, and reading it back
        // with optInt gives 0 again.
        if (h5Type != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 112), h5Type);
        }
        String deeplinkUrl = adConversionInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 94), adConversionInfo.deeplinkUrl);
        }
        // The deeplink list is passed to putValue on every call, whether it is empty or not.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 47), adConversionInfo.deeplinkConf);
        String deeplinkExtra = adConversionInfo.deeplinkExtra;
        if (deeplinkExtra != null && !deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 64), adConversionInfo.deeplinkExtra);
        }
        String adExt = adConversionInfo.adExt;
        if (adExt != null && !adExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 58), adConversionInfo.adExt);
        }
        boolean appSecondConfirmationSwitch = adConversionInfo.appSecondConfirmationSwitch;
        // Booleans are written only when true. A false value is left out, and optBoolean on the
        // read side returns false for an absent key.
        if (appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 161), appSecondConfirmationSwitch);
        }
        boolean h5SecondConfirmationSwitch = adConversionInfo.h5SecondConfirmationSwitch;
        if (h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 64), h5SecondConfirmationSwitch);
        }
        String appDownloadUrl = adConversionInfo.appDownloadUrl;
        if (appDownloadUrl != null && !appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 11), adConversionInfo.appDownloadUrl);
        }
        String marketUrl = adConversionInfo.marketUrl;
        if (marketUrl != null && !marketUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 71), adConversionInfo.marketUrl);
        }
        int supportThirdDownload = adConversionInfo.supportThirdDownload;
        if (supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 135), supportThirdDownload);
        }
        // Written even when zero, because parseConversionInfo falls back to a decoded default
        // rather than 0 for this field. Leaving out a zero would not have the same effect as
        // writing it.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 51), adConversionInfo.retryH5TimeStep);
        String playableUrl = adConversionInfo.playableUrl;
        if (playableUrl != null && !playableUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 206), adConversionInfo.playableUrl);
        }
        // The nested style model goes through putModel on every call rather than behind an
        // emptiness check like the plain fields.
        JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[0], 100), adConversionInfo.playableStyleInfo);
        String liveServiceToken = adConversionInfo.liveServiceToken;
        if (liveServiceToken != null && !liveServiceToken.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 168), adConversionInfo.liveServiceToken);
        }
        long liveVisitorId = adConversionInfo.liveVisitorId;
        // A zero visitor id is left out, and optLong reads the absent key back as 0.
        if (liveVisitorId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 154), liveVisitorId);
        }
        JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[0], 145), adConversionInfo.smallAppJumpInfo);
        int webUriSourceType = adConversionInfo.webUriSourceType;
        if (webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 126), webUriSourceType);
        }
        String callbackUrl = adConversionInfo.callbackUrl;
        if (callbackUrl != null && !callbackUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 233), adConversionInfo.callbackUrl);
        }
        String callbackUrlInfo = adConversionInfo.callbackUrlInfo;
        if (callbackUrlInfo != null && !callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 122), adConversionInfo.callbackUrlInfo);
        }
        boolean blockCallbackIfSpam = adConversionInfo.blockCallbackIfSpam;
        if (blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 162), blockCallbackIfSpam);
        }
        boolean needDeeplinkReplaceAdapta = adConversionInfo.needDeeplinkReplaceAdapta;
        if (needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 222), needDeeplinkReplaceAdapta);
        }
        boolean interceptH5JumpAppMkt = adConversionInfo.interceptH5JumpAppMkt;
        if (interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 165), interceptH5JumpAppMkt);
        }
        // The three time limits on this and the next two lines are always written, for the same
        // reason as retryH5TimeStep: their read side has non-zero decoded defaults.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 238), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 150), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 242), adConversionInfo.playableDeeplinkLimitedTimeMs);
        boolean isSupportKeepPlaying = adConversionInfo.isSupportKeepPlaying;
        if (isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 117), isSupportKeepPlaying);
        }
        // Always written, since the read side falls back to a decoded long default rather than 0.
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 115), adConversionInfo.keepPlayingBackOffTime);
        return json;
    }

    /**
     * The model must be an AdInfo.AdConversionInfo; any other JsonModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toConversionJson((AdInfo.AdConversionInfo) model, json);
    }

    /**
     * Same cast precondition as toJson; a null json leaves the model unchanged.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseConversionInfo((AdInfo.AdConversionInfo) model, json);
    }
}
