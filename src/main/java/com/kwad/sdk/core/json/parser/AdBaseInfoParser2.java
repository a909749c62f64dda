/*
 * Maps an ad's base info between a JSONObject and the fields of an AdInfo.AdBaseInfo model, in
 * both directions. parseJson and toJson are the interface entry points; each casts the generic
 * model to AdInfo.AdBaseInfo and hands it to one private static helper. Reading fills the given
 * model in place and does nothing when the source is null. Writing adds keys to the caller's
 * JSONObject, or to a new one when none is given, and returns it. Every key is decoded at call
 * time by StringDecoder.decodeBytes or StringDecrypt.decrypt2, and the three nested models (image
 * size, H5 config, AB params) handle their own JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so one instance can serve any number of models; all state read or
 * written lives in the AdBaseInfo and JSONObject passed to each call.
 */
public final class AdBaseInfoParser2 implements JsonParser2 {
  /**
   * Copies each listed key into the matching field in a fixed order. A missing or unconvertible
   * key takes the opt* default (0, false or ""), so a parse replaces every listed field rather
   * than keeping earlier values. Fields not named here are left alone.
   */
  private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
    // With a null source the model is not touched at all: its scalar fields keep their old values
    // and its nested objects are not recreated.
    if (jSONObject == null) {
      return;
    }
    // optLong and optInt return 0 when the key is absent or its value cannot be read as a number.
    // A string such as "42" is still accepted and converted.
    adBaseInfo.creativeId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 37));
    // Integer fields after this one follow the same rule: no presence check is made, so an absent
    // key and an explicit 0 give the same result.
    adBaseInfo.adSourceType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 239));
    adBaseInfo.liveStreamId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 208));
    // optString returns the text "null" for JSON null values
    if ("null".equals(adBaseInfo.liveStreamId)) {
      adBaseInfo.liveStreamId = "";
    }
    adBaseInfo.roiType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 184));
    adBaseInfo.liveDisplayWatchingCount = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 36));
    adBaseInfo.universeLiveType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 80));
    adBaseInfo.viewCount = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 156));
    // Each string field is paired with a "null" check because a JSON null is read back as that
    // literal text. Without the check, the word "null" would reach the model and later be written
    // out as a real value.
    adBaseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 236));
    if ("null".equals(adBaseInfo.sdkExtraData)) {
      adBaseInfo.sdkExtraData = "";
    }
    adBaseInfo.adDescription = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 14));
    if ("null".equals(adBaseInfo.adDescription)) {
      adBaseInfo.adDescription = "";
    }
    adBaseInfo.installAppLabel = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 227));
    if ("null".equals(adBaseInfo.installAppLabel)) {
      adBaseInfo.installAppLabel = "";
    }
    adBaseInfo.openAppLabel = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 181));
    if ("null".equals(adBaseInfo.openAppLabel)) {
      adBaseInfo.openAppLabel = "";
    }
    adBaseInfo.adMarkIcon = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 132));
    if ("null".equals(adBaseInfo.adMarkIcon)) {
      adBaseInfo.adMarkIcon = "";
    }
    adBaseInfo.adGrayMarkIcon = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 19));
    if ("null".equals(adBaseInfo.adGrayMarkIcon)) {
      adBaseInfo.adGrayMarkIcon = "";
    }
    adBaseInfo.adSourceDescription = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 44));
    if ("null".equals(adBaseInfo.adSourceDescription)) {
      adBaseInfo.adSourceDescription = "";
    }
    adBaseInfo.adOperationType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 215));
    adBaseInfo.adActionDescription = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 66));
    if ("null".equals(adBaseInfo.adActionDescription)) {
      adBaseInfo.adActionDescription = "";
    }
    adBaseInfo.adActionBarColor = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 89));
    if ("null".equals(adBaseInfo.adActionBarColor)) {
      adBaseInfo.adActionBarColor = "";
    }
    adBaseInfo.adShowDuration = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 24));
    adBaseInfo.appName = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 187));
    if ("null".equals(adBaseInfo.appName)) {
      adBaseInfo.appName = "";
    }
    adBaseInfo.realAppName = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 243));
    if ("null".equals(adBaseInfo.realAppName)) {
      adBaseInfo.realAppName = "";
    }
    adBaseInfo.appIconUrl = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 158));
    if ("null".equals(adBaseInfo.appIconUrl)) {
      adBaseInfo.appIconUrl = "";
    }
    adBaseInfo.appPackageName = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 171));
    if ("null".equals(adBaseInfo.appPackageName)) {
      adBaseInfo.appPackageName = "";
    }
    adBaseInfo.appScore = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 164));
    adBaseInfo.appDownloadCountDesc = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 30));
    if ("null".equals(adBaseInfo.appDownloadCountDesc)) {
      adBaseInfo.appDownloadCountDesc = "";
    }
    adBaseInfo.appCategory = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 90));
    if ("null".equals(adBaseInfo.appCategory)) {
      adBaseInfo.appCategory = "";
    }
    adBaseInfo.appVersion = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 186));
    if ("null".equals(adBaseInfo.appVersion)) {
      adBaseInfo.appVersion = "";
    }
    adBaseInfo.corporationName = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 53));
    if ("null".equals(adBaseInfo.corporationName)) {
      adBaseInfo.corporationName = "";
    }
    // packageSize is read as a long like the other size and count fields, so values beyond the int
    // range are kept intact.
    adBaseInfo.packageSize = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 131));
    // A new list is assigned on every parse, so entries from an earlier parse never carry over.
    // The list stays empty when the key is missing or holds something other than an array.
    adBaseInfo.appImageUrl = new ArrayList();
    JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 106));
    if (optJSONArray != null) {
      for (int i = 0; i < optJSONArray.length(); i++) {
        // Each element is cast straight to String. Any other element type, including a JSON null,
        // throws ClassCastException, which this method does not catch, so the parse stops partway
        // through with the earlier fields already filled.
        adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
      }
    }
    // A fresh MaterialSize replaces any earlier one before it reads its own fields. optJSONObject
    // hands it null when the key is absent or not an object.
    adBaseInfo.appImageSize = new AdInfo.MaterialSize();
    adBaseInfo.appImageSize.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 45)));
    adBaseInfo.appDescription = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 138));
    if ("null".equals(adBaseInfo.appDescription)) {
      adBaseInfo.appDescription = "";
    }
    adBaseInfo.enableSkipAd = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 30));
    // Unlike the fields above, the four cache settings give optInt or optLong an explicit fallback
    // used when the key is missing. The fallback is decoded text turned into a number through new
    // Integer or new Long, which would throw NumberFormatException if that text were not numeric.
    adBaseInfo.adCacheSwitch = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 79),
        new Integer(StringDecrypt.decrypt2(new byte[]{}, 41)).intValue());
    adBaseInfo.adCacheSecond = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 197),
        new Long(StringDecrypt.decrypt2(new byte[]{}, 54)).longValue());
    adBaseInfo.adCacheStrategy = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 109),
        new Integer(StringDecrypt.decrypt2(new byte[]{}, 56)).intValue());
    adBaseInfo.adCacheSize = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 38),
        new Integer(StringDecoder.decodeBytes(new byte[]{}, 31)).intValue());
    // From here on the integer fields return to the plain 0 default on a missing key.
    adBaseInfo.adRolloutSize = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 34));
    adBaseInfo.skipSecond = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 7));
    adBaseInfo.ecpm = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 22));
    adBaseInfo.videoPlayedNS = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 239));
    if ("null".equals(adBaseInfo.videoPlayedNS)) {
      adBaseInfo.videoPlayedNS = "";
    }
    adBaseInfo.videoPlayedNSConfig = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 31));
    if ("null".equals(adBaseInfo.videoPlayedNSConfig)) {
      adBaseInfo.videoPlayedNSConfig = "";
    }
    adBaseInfo.productName = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 155));
    if ("null".equals(adBaseInfo.productName)) {
      adBaseInfo.productName = "";
    }
    // mABParams is always replaced with a new ABParams, even when the parse below fails, so the
    // model never keeps AB settings from a previous parse.
    adBaseInfo.mABParams = new ABParams();
    try {
      // The AB settings arrive as a JSON-encoded string rather than a nested object, so they are
      // read with optString and parsed again. An absent key gives "", and new JSONObject("")
      // throws, which lands in the catch below.
      adBaseInfo.mABParams.parseJson(new JSONObject(jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 24))));
    } catch (Exception e) {
      // AB params that are missing or not valid JSON are left at their defaults
    }
    adBaseInfo.showUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 28));
    if ("null".equals(adBaseInfo.showUrl)) {
      adBaseInfo.showUrl = "";
    }
    adBaseInfo.clickUrl = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 118));
    if ("null".equals(adBaseInfo.clickUrl)) {
      adBaseInfo.clickUrl = "";
    }
    adBaseInfo.convUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 24));
    if ("null".equals(adBaseInfo.convUrl)) {
      adBaseInfo.convUrl = "";
    }
    adBaseInfo.adAttributeType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 172));
    // apiExpParam follows the same pattern as appImageSize: a new H5Config is created and given
    // the nested object, or null when the key is missing or not an object.
    adBaseInfo.apiExpParam = new AdInfo.H5Config();
    adBaseInfo.apiExpParam.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 227)));
    adBaseInfo.taskType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 202));
    adBaseInfo.campaignType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 239));
    adBaseInfo.itemType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 144));
    adBaseInfo.industryFirstLevelId = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 98));
    // optBoolean returns false when the key is missing. It accepts either a JSON boolean or the
    // strings "true" or "false" in any case; anything else also yields false.
    adBaseInfo.extraClickReward = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 46));
    adBaseInfo.enableClientProofreadTime = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 45));
  }

  /**
   * Writes the model back as JSON and mostly skips defaults. Numbers equal to 0, booleans that are
   * false, and strings that are null or empty add no key at all. The image list, image size, cache
   * settings, AB params and H5 config are written every time. Keys already in the passed object
   * stay unless a written key replaces them.
   */
  private static JSONObject toAdBaseJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
    // A null target is swapped for a new object, so the method never returns null.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Example: creativeId 0 adds no key, while creativeId 12345 writes 12345. A reader of this
    // JSON therefore cannot tell a stored 0 from a missing value; both read back as 0 through
    // optLong.
    if (adBaseInfo.creativeId != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 83), adBaseInfo.creativeId);
    }
    if (adBaseInfo.adSourceType != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 60), adBaseInfo.adSourceType);
    }
    // Both null and "" are skipped. A field that parsing turned from "null" into "" is therefore
    // left out on output instead of being written as empty text.
    if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 43), adBaseInfo.liveStreamId);
    }
    if (adBaseInfo.roiType != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 251), adBaseInfo.roiType);
    }
    if (adBaseInfo.liveDisplayWatchingCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 243), adBaseInfo.liveDisplayWatchingCount);
    }
    if (adBaseInfo.universeLiveType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 217), adBaseInfo.universeLiveType);
    }
    if (adBaseInfo.viewCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 6), adBaseInfo.viewCount);
    }
    if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 15), adBaseInfo.sdkExtraData);
    }
    if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 131), adBaseInfo.adDescription);
    }
    if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 194), adBaseInfo.installAppLabel);
    }
    if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 97), adBaseInfo.openAppLabel);
    }
    if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 24), adBaseInfo.adMarkIcon);
    }
    if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 2), adBaseInfo.adGrayMarkIcon);
    }
    if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 198), adBaseInfo.adSourceDescription);
    }
    if (adBaseInfo.adOperationType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 168), adBaseInfo.adOperationType);
    }
    if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 200), adBaseInfo.adActionDescription);
    }
    if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 74), adBaseInfo.adActionBarColor);
    }
    if (adBaseInfo.adShowDuration != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 119), adBaseInfo.adShowDuration);
    }
    if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 254), adBaseInfo.appName);
    }
    if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 167), adBaseInfo.realAppName);
    }
    if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 123), adBaseInfo.appIconUrl);
    }
    if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 96), adBaseInfo.appPackageName);
    }
    if (adBaseInfo.appScore != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 89), adBaseInfo.appScore);
    }
    if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 98), adBaseInfo.appDownloadCountDesc);
    }
    if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 156), adBaseInfo.appCategory);
    }
    if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 247), adBaseInfo.appVersion);
    }
    if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 110), adBaseInfo.corporationName);
    }
    if (adBaseInfo.packageSize != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 184), adBaseInfo.packageSize);
    }
    // The image URL list is written whatever its size, so an empty list still produces a key,
    // unlike the string fields around it.
    JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 80), adBaseInfo.appImageUrl);
    // putJsonModel lets MaterialSize serialize itself under this key. The result depends on that
    // model's own output.
    JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 124), adBaseInfo.appImageSize);
    if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 78), adBaseInfo.appDescription);
    }
    // enableSkipAd goes back to the skip-when-zero rule. Only the four cache settings below are
    // written unconditionally among the plain numbers.
    if (adBaseInfo.enableSkipAd != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 230), adBaseInfo.enableSkipAd);
    }
    // The cache settings are always written, even at 0. Parsing gives them non-zero fallbacks when
    // absent, so a written 0 is the only way to carry an explicit 0 through a later parse.
    JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 82), adBaseInfo.adCacheSwitch);
    JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 76), adBaseInfo.adCacheSecond);
    JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 227), adBaseInfo.adCacheStrategy);
    JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 41), adBaseInfo.adCacheSize);
    if (adBaseInfo.adRolloutSize != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 116), adBaseInfo.adRolloutSize);
    }
    if (adBaseInfo.skipSecond != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 125), adBaseInfo.skipSecond);
    }
    if (adBaseInfo.ecpm != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 82), adBaseInfo.ecpm);
    }
    if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 87), adBaseInfo.videoPlayedNS);
    }
    if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 4), adBaseInfo.videoPlayedNSConfig);
    }
    if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 219), adBaseInfo.productName);
    }
    // The AB params go out as JSON text inside a string value, mirroring how the parser reads them
    // with optString and a second parse. mABParams must be non-null here; a model whose parse
    // returned early on a null source may lack it, and toJson would then throw
    // NullPointerException.
    JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 79), adBaseInfo.mABParams.toJson().toString());
    if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 230), adBaseInfo.showUrl);
    }
    if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 77), adBaseInfo.clickUrl);
    }
    if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 167), adBaseInfo.convUrl);
    }
    if (adBaseInfo.adAttributeType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 156), adBaseInfo.adAttributeType);
    }
    // H5Config is written through putJsonModel without a default check, like appImageSize.
    JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 34), adBaseInfo.apiExpParam);
    if (adBaseInfo.taskType != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 157), adBaseInfo.taskType);
    }
    if (adBaseInfo.campaignType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 74), adBaseInfo.campaignType);
    }
    if (adBaseInfo.itemType != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 183), adBaseInfo.itemType);
    }
    if (adBaseInfo.industryFirstLevelId != 0) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 38), adBaseInfo.industryFirstLevelId);
    }
    // The two flags are written only when true. A false flag adds no key, and optBoolean on the
    // reading side already returns false for a missing key.
    if (adBaseInfo.extraClickReward) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 97), adBaseInfo.extraClickReward);
    }
    if (adBaseInfo.enableClientProofreadTime) {
      JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 37), adBaseInfo.enableClientProofreadTime);
    }
    // Returns the same instance that was passed in, or the new one made above, with the added
    // keys.
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel objT, JSONObject jSONObject) {
    // The cast requires an AdInfo.AdBaseInfo; any other JsonModel throws ClassCastException before
    // any field is read.
    parseAdBaseInfo((AdInfo.AdBaseInfo) objT, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel objT, JSONObject jSONObject) {
    // Uses the same cast rule as parseJson. The return value is the JSONObject that was filled,
    // which is the caller's own when it was non-null.
    return toAdBaseJson((AdInfo.AdBaseInfo) objT, jSONObject);
  }
}
