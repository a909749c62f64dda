/*
 * Converts an AdInfo model to and from a JSONObject behind the JsonParser2 interface. parseJson
 * fills every AdInfo field from the object: it builds a new instance of each nested model and lets
 * that model parse its own sub-object. toJson writes the fields back into the caller's object or
 * into a new one. Each key is produced by a StringDecoder.decodeBytes or StringDecrypt.decrypt2
 * call at the point of use instead of a literal. On write, scalar fields holding their default
 * (zero or empty string) are left out, while nested models are always handed to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      // The cast throws ClassCastException if any other JsonModel subtype is passed, so callers
      // must pair this parser with AdInfo only.
      parseAdInfo((AdInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      // Same cast rule as parseJson; the returned object is the one toAdInfoJson wrote into.
      return toAdInfoJson((AdInfo)jsonModel, jsonObject);
   }

   /**
    * A null object leaves info completely untouched, including its old nested models. Otherwise
    * every nested model is replaced by a fresh instance even when its key is absent, and
    * optJSONObject hands that instance null for a missing or non-object value.
    */
   private static void parseAdInfo(AdInfo info, JSONObject object) {
      if (object == null) {
         ;
      } else {
         info.adBaseInfo = new AdInfo.AdBaseInfo();
         info.adBaseInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 25)));
         info.advertiserInfo = new AdInfo.AdvertiserInfo();
         info.advertiserInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 143)));
         info.adConversionInfo = new AdInfo.AdConversionInfo();
         info.adConversionInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 230)));
         info.adMaterialInfo = new AdInfo.AdMaterialInfo();
         info.adMaterialInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 226)));
         // The list is replaced before the array is read, so a missing or non-array value leaves
         // an empty list rather than null or the previous entries.
         info.adTrackInfoList = new ArrayList();
         JSONArray array = object.optJSONArray(StringDecrypt.decrypt2(new byte[0], 136));
         if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
               AdInfo.AdTrackInfo trackInfo = new AdInfo.AdTrackInfo();
               // optJSONObject returns null for an element that is not an object, yet the
               // AdTrackInfo is still added. For example, an array of three entries where one is a
               // number still yields three list items, keeping indexes aligned with the array.
               trackInfo.parseJson(array.optJSONObject(i));
               info.adTrackInfoList.add(trackInfo);
            }
         }

         info.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
         info.downloadSafeInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 232)));
         info.unDownloadConf = new AdInfo.UnDownloadConf();
         info.unDownloadConf.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 136)));
         // optInt and optLong return 0 for a missing or non-numeric value, which matches the zero
         // checks that skip these fields on write.
         info.status = object.optInt(StringDecrypt.decrypt2(new byte[0], 101));
         info.progress = object.optInt(StringDecoder.decodeBytes(new byte[0], 183));
         info.soFarBytes = object.optLong(StringDecrypt.decrypt2(new byte[0], 247));
         info.totalBytes = object.optLong(StringDecoder.decodeBytes(new byte[0], 20));
         info.downloadFilePath = object.optString(StringDecoder.decodeBytes(new byte[0], 194));
         // optString turns a JSON null value into the text "null", so this check maps it back to
         // an empty string. For example, a value of null ends up as "" instead of "null". A
         // literal string "null" is cleared the same way.
         if (JSONObject.NULL.toString().equals(info.downloadFilePath)) {
            info.downloadFilePath = "";
         }

         info.downloadId = object.optString(StringDecoder.decodeBytes(new byte[0], 49));
         if (JSONObject.NULL.toString().equals(info.downloadId)) {
            info.downloadId = "";
         }

         // A missing start time becomes 0L, which toAdInfoJson then omits.
         info.mStartDownloadTime = object.optLong(StringDecoder.decodeBytes(new byte[0], 94));
         info.adPreloadInfo = new AdInfo.AdPreloadInfo();
         info.adPreloadInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 171)));
         info.adSplashInfo = new AdInfo.AdSplashInfo();
         info.adSplashInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 236)));
         info.adBannerInfo = new AdInfo.AdBannerInfo();
         info.adBannerInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 226)));
         info.adDrawInfo = new AdInfo.AdDrawInfo();
         info.adDrawInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 108)));
         info.adStyleInfo = new AdStyleInfo();
         info.adStyleInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 58)));
         info.adStyleInfo2 = new AdStyleInfo();
         info.adStyleInfo2.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 230)));
         info.adAggregateInfo = new AdInfo.AdAggregateInfo();
         info.adAggregateInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 133)));
         info.adRewardInfo = new AdInfo.AdRewardInfo();
         info.adRewardInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 58)));
         // serverExt follows the same optString rule: absent gives "", and JSON null or the text
         // "null" also gives "".
         info.serverExt = object.optString(StringDecoder.decodeBytes(new byte[0], 43));
         if (JSONObject.NULL.toString().equals(info.serverExt)) {
            info.serverExt = "";
         }

         info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
         info.adStyleConfInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 123)));
         info.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
         info.fullScreenVideoInfo.parseJson(object.optJSONObject(StringDecrypt.decrypt2(new byte[0], 187)));
         info.adFeedInfo = new AdInfo.AdFeedInfo();
         info.adFeedInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 100)));
         info.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
         info.adInsertScreenInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 62)));
         info.adProductInfo = new AdProductInfo();
         info.adProductInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 122)));
         info.ocpcActionType = object.optInt(StringDecrypt.decrypt2(new byte[0], 193));
         info.adMatrixInfo = new AdMatrixInfo();
         info.adMatrixInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[0], 146)));
         // trace gets the same null-to-empty handling as the other string fields, so after parsing
         // it is never null.
         info.trace = object.optString(StringDecrypt.decrypt2(new byte[0], 228));
         if (JSONObject.NULL.toString().equals(info.trace)) {
            info.trace = "";
         }

      }
   }

   /**
    * When object is non-null its existing keys are kept, and any key written here overwrites them.
    * The same instance is returned, so the caller's object is changed in place.
    */
   private static JSONObject toAdInfoJson(AdInfo info, JSONObject object) {
      JSONObject result;
      if (object == null) {
         result = new JSONObject();
      } else {
         result = object;
      }

      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 155), info.adBaseInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 107), info.advertiserInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 97), info.adConversionInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 101), info.adMaterialInfo);
      // The whole list goes through putValue rather than putModel; an empty list produced by
      // parsing is still passed on.
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 156), info.adTrackInfoList);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 115), info.downloadSafeInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 184), info.unDownloadConf);
      // Zero counts as unset, so status 0 is omitted. When parsed again, a missing key gives 0
      // through optInt, so the value survives the round trip.
      if (info.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 111), info.status);
      }

      if (info.progress != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[0], 71), info.progress);
      }

      // soFarBytes and totalBytes are skipped at 0L, so a download with no bytes yet writes
      // neither key.
      if (info.soFarBytes != 0L) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 187), info.soFarBytes);
      }

      if (info.totalBytes != 0L) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 71), info.totalBytes);
      }

      // value is reused for each string check. Both null (possible in a model built in code rather
      // than parsed) and "" are omitted. Parsing never yields null, because optString and the
      // "null" checks always give a string.
      String value = info.downloadFilePath;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 171), info.downloadFilePath);
      }

      value = info.downloadId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 169), info.downloadId);
      }

      // A start time of 0L means unset and is not written.
      if (info.mStartDownloadTime != 0L) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[0], 229), info.mStartDownloadTime);
      }

      // Nested models are written without a null or emptiness check; putModel decides what a null
      // or unfilled model produces.
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 145), info.adPreloadInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 204), info.adSplashInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 221), info.adBannerInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 70), info.adDrawInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 142), info.adStyleInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 123), info.adStyleInfo2);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 119), info.adAggregateInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 45), info.adRewardInfo);
      // serverExt is written only when non-empty, mirroring how parsing turns an absent key into
      // "".
      value = info.serverExt;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 211), info.serverExt);
      }

      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 176), info.adStyleConfInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 61), info.fullScreenVideoInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 124), info.adFeedInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 202), info.adInsertScreenInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[0], 106), info.adProductInfo);
      // ocpcActionType follows the same zero-means-absent rule as status and progress.
      if (info.ocpcActionType != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 135), info.ocpcActionType);
      }

      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[0], 75), info.adMatrixInfo);
      // trace is the last field written. An empty trace is omitted, and parsing turns the missing
      // key back into "".
      value = info.trace;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 20), info.trace);
      }

      return result;
   }
}
