/*
 * Converts an AdTemplate to and from org.json objects for the SDK's JsonParser2 contract.
 * parseJson casts the model and passes it to fillTemplate, which reads each field with the lenient
 * opt* getters. toJson casts it the same way and passes it to buildJson, which writes fields back
 * through JsonUtils. Nested models (each AdInfo, the scene, player status, page info, status info
 * and pre-cache config) are created fresh and fill themselves through their own parseJson, and are
 * written back with JsonUtils.putModel. The class keeps no state of its own, so all data flows
 * through the template and JSON object passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateJsonConverter implements JsonParser2 {
    // Reads the template fields from the given JSON object; empty strings replace JSON nulls.
    private static void fillTemplate(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null object leaves the template untouched: no field is reset, and the nested models
        // and adInfoList keep whatever they held before.
        if (jSONObject != null) {
            // optString returns the text "null" when the key maps to JSONObject.NULL, so the check
            // below turns that into an empty string; a missing key already yields an empty string.
            adTemplate.mOriginJString = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 112));
            if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
                adTemplate.mOriginJString = "";
            }
            // Numeric and boolean reads fall back to 0 or false when the key is absent or the
            // value cannot be coerced, so after parsing those cases look the same as a real zero
            // or false.
            adTemplate.posId = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 204));
            adTemplate.adStyle = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 208));
            adTemplate.type = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 2));
            adTemplate.contentType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 250));
            // A new list replaces any earlier one on every parse, so parsing again does not append
            // to old entries; the list stays empty when the array key is missing.
            adTemplate.adInfoList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[0], 179));
            if (optJSONArray != null) {
                // Each array slot becomes a new AdInfo and is added whatever its content;
                // optJSONObject hands null to parseJson for a slot that is not an object, so the
                // list keeps one entry per slot.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdInfo adInfo = new AdInfo();
                    adInfo.parseJson(optJSONArray.optJSONObject(i));
                    adTemplate.adInfoList.add(adInfo);
                }
            }
            adTemplate.impAdExtra = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 175));
            if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
                adTemplate.impAdExtra = "";
            }
            adTemplate.llsid = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 147));
            adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 227));
            adTemplate.extra = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 210));
            if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
                adTemplate.extra = "";
            }
            adTemplate.mUniqueId = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 18));
            if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
                adTemplate.mUniqueId = "";
            }
            adTemplate.mBidEcpm = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 255));
            // Each nested model is created before its parseJson call, so the field holds a fresh
            // object after a parse even when the sub-object is absent and optJSONObject passes
            // null to the model.
            adTemplate.mAdScene = new SceneImpl();
            adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 15)));
            adTemplate.realShowType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 161));
            adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 21));
            adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 203));
            adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
            adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 45)));
            // These two reads take a fallback parsed from a string with the Long(String)
            // constructor, used only when the key is missing or not numeric; the fallback string
            // is parsed on every call, and a NumberFormatException from it would stop the whole
            // parse.
            adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 27), new Long(StringDecoder.decodeBytes(new byte[0], 104)).longValue());
            adTemplate.mVisibleTimeParam = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 16), new Long(StringDecoder.decodeBytes(new byte[0], 18)).longValue());
            adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 55));
            adTemplate.mPhotoResponseType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 28));
            adTemplate.mPageInfo = new PageInfo();
            adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 46)));
            // The Boolean(String) constructor gives true only for a case-insensitive "true" and
            // false for anything else, including null, so this fallback cannot throw.
            adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 202), new Boolean(StringDecoder.decodeBytes(new byte[0], 201)).booleanValue());
            adTemplate.mIsAudioEnable = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 251));
            adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 177));
            adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 147));
            adTemplate.watched = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 5));
            adTemplate.swipeAngle = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 201));
            adTemplate.converted = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 43));
            adTemplate.fromCache = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 80), new Boolean(StringDecrypt.decrypt2(new byte[0], 119)).booleanValue());
            adTemplate.loadDataTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 77));
            adTemplate.showStartTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 103));
            adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 160));
            adTemplate.downloadDuration = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 108));
            adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 145));
            adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 220));
            adTemplate.mAdStatusInfo = new AdStatusInfo();
            adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 95)));
            adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 225)));
            adTemplate.isNativeRewardPreview = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 249));
            adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 145));
            adTemplate.mInstallApkFormUser = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 138));
            adTemplate.mClickOpenAppStore = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 181));
            // The trace element strings get the same "null"-to-empty treatment as the other
            // strings, so after a parse of a non-null object every string field holds text or "",
            // never null.
            adTemplate.mDataLoadTraceElement = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 156));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
                adTemplate.mDataLoadTraceElement = "";
            }
            adTemplate.mDataCacheTraceElement = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 139));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
                adTemplate.mDataCacheTraceElement = "";
            }
            // downLoadType takes an Integer fallback parsed from a string, in the same way as the
            // Long fallbacks above.
            adTemplate.downLoadType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 48), new Integer(StringDecrypt.decrypt2(new byte[0], 70)).intValue());
        }
    }

    // Writes the template fields into the given JSON object (or a new one), skipping most empty values.
    private static JSONObject buildJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // When no target object is supplied a fresh one is made; otherwise keys are written into
        // the caller's object, which is also what is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTemplate.mOriginJString;
        // Strings are written only when non-null and non-empty: for example, an mOriginJString of
        // "" adds no key at all.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 206), adTemplate.mOriginJString);
        }
        // Numbers are skipped when zero, so a posId of 0 produces no entry; a reader using optLong
        // on the absent key gets 0 again.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 29), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 28), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 248), adTemplate.type);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 126), adTemplate.contentType);
        }
        // adInfoList is passed on with no empty or null check, so how an empty or null list is
        // stored depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 122), adTemplate.adInfoList);
        String str2 = adTemplate.impAdExtra;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 211), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 137), adTemplate.llsid);
        }
        // Booleans follow the same rule as numbers: only true is written, and optBoolean's false
        // default covers the missing key on reading.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 115), adTemplate.mIsFromContent);
        }
        String str3 = adTemplate.extra;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 140), adTemplate.extra);
        }
        String str4 = adTemplate.mUniqueId;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 49), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 27), adTemplate.mBidEcpm);
        }
        // Nested models go to JsonUtils.putModel without a null check here, so how a null model is
        // handled depends on putModel.
        JsonUtils.putModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 180), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 225), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 254), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 202), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decodeBytes(new byte[0], 132), adTemplate.mVideoPlayerStatus);
        // Unlike the other long fields, the two time parameters are written even when zero; their
        // reads use an explicit fallback rather than optLong's 0 default.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 83), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 84), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 95), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 226), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 216), adTemplate.mPageInfo);
        // mIsForceJumpLandingPage is written for both true and false, as is fromCache below; both
        // are read with an explicit fallback rather than optBoolean's false default.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 159), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 182), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 207), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 105), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 227), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 143), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 116), adTemplate.converted);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 182), adTemplate.fromCache);
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 216), adTemplate.loadDataTime);
        }
        // Timing values such as showStartTime, downloadDuration and the load totals are omitted at
        // 0, so an unset timer adds no key.
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 154), adTemplate.showStartTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 167), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 24), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 174), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 130), adTemplate.adShowStartTimeStamp);
        }
        // The status info and pre-cache config are written through putModel in every case, like
        // the scene, player status and page info before them.
        JsonUtils.putModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 151), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decodeBytes(new byte[0], 192), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 24), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 210), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 126), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 142), adTemplate.mClickOpenAppStore);
        }
        String str5 = adTemplate.mDataLoadTraceElement;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 157), adTemplate.mDataLoadTraceElement);
        }
        String str6 = adTemplate.mDataCacheTraceElement;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 182), adTemplate.mDataCacheTraceElement);
        }
        // downLoadType is always written, 0 included, in the same way as the other fields whose
        // reads carry an explicit fallback.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 15), adTemplate.downLoadType);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The unchecked cast means a model that is not an AdTemplate raises ClassCastException
        // before any field is read.
        fillTemplate((AdTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Uses the same cast as parseJson and returns the object buildJson filled, which is the
        // caller's object when one was passed.
        return buildJson((AdTemplate) jsonModel, jSONObject);
    }
}
