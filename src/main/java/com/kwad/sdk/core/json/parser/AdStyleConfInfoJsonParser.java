/*
 * Reads and writes the ad style configuration model to and from a JSONObject through the
 * JsonParser2 pair of callbacks. parseJson and toJson only cast the model and hand off to two
 * static helpers, so any other JsonModel type fails with a ClassCastException. Reading copies each
 * key into a field and builds fresh nested models. Writing adds keys to the given object and
 * leaves most zero or false fields out; the exceptions are the three fields whose reads carry
 * explicit fallbacks.
 */
package com.kwad.sdk.core.json.parser;

import com.b.x.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdStyleConfInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseAdStyleConfInfo((AdInfo.AdStyleConfInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildAdStyleConfInfoJson((AdInfo.AdStyleConfInfo)jsonModel, jsonObject);
   }

   /**
    * A null object leaves the model untouched. Otherwise every field is overwritten, so a key
    * absent from the JSON resets its field to the opt default (0, 0L or false) instead of keeping
    * the old value.
    */
   private static void parseAdStyleConfInfo(AdInfo.AdStyleConfInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         // The fallback is made by parsing a decoded string into an Integer on every call. That
         // argument is evaluated before optInt runs, so a non-numeric string would throw
         // NumberFormatException even when the key is present.
         info.fullScreenSkipShowTime = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 169), (new Integer(StringDecoder.decodeBytes(new byte[]{}, 27))).intValue());
         info.rewardSkipConfirmSwitch = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 157), (new Integer(StringDecrypt.decrypt2(new byte[]{}, 119))).intValue());
         // optLong without a default returns 0L when the key is missing or not numeric, and toJson
         // treats 0 as unset and skips writing it.
         info.closeDelaySeconds = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 115));
         info.playableCloseSeconds = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 105));
         info.rewardVideoInteractSwitch = jsonObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 167));
         // A new nested model is created even when the key is absent, so any earlier nested
         // content is dropped.
         info.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
         info.adShowVideoH5Info.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 255)));
         info.adPushSwitch = jsonObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 152));
         info.adPushShowAfterTime = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 182));
         // Like the first two fields, this read has an explicit fallback, and toJson writes this
         // field without a zero check.
         info.adPushIntervalTime = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 182), (new Integer(StringDecoder.decodeBytes(new byte[]{}, 38))).intValue());
         info.nativeAdInfo = new AdInfo.NativeAdInfo();
         info.nativeAdInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 127)));
         info.useNativeForOuterLiveAd = jsonObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 175));
         info.adPushDownloadJumpType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 71));
         info.actionBarType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 193));
         info.endCardType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 104));
         info.confirmCardType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 100));
         info.innerAdType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 149));
      }
   }

   /**
    * Writes into the caller's object when one is given, so its existing keys stay and that same
    * instance is returned. A null argument gets a fresh JSONObject.
    */
   private static JSONObject buildAdStyleConfInfoJson(AdInfo.AdStyleConfInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // This field and the next are written even when zero, unlike the guarded fields below. Their
      // reads are the ones with explicit fallbacks.
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 9), info.fullScreenSkipShowTime);
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 126), info.rewardSkipConfirmSwitch);
      // From here on, a zero or false value is left out, so the output carries only fields that
      // are set. opt reads turn a missing key back into 0 or false.
      if (info.closeDelaySeconds != 0L) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 47), info.closeDelaySeconds);
      }

      if (info.playableCloseSeconds != 0L) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 36), info.playableCloseSeconds);
      }

      if (info.rewardVideoInteractSwitch) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 203), info.rewardVideoInteractSwitch);
      }

      // Nested models go straight to JsonUtils.putJsonModel without the zero checks used for
      // scalars.
      JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 114), info.adShowVideoH5Info);
      if (info.adPushSwitch) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 202), info.adPushSwitch);
      }

      if (info.adPushShowAfterTime != 0) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 97), info.adPushShowAfterTime);
      }

      // Always written, unlike the other guarded ints; its read is the third one with an explicit
      // fallback.
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 187), info.adPushIntervalTime);
      JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 21), info.nativeAdInfo);
      if (info.useNativeForOuterLiveAd) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 35), info.useNativeForOuterLiveAd);
      }

      if (info.adPushDownloadJumpType != 0) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 213), info.adPushDownloadJumpType);
      }

      if (info.actionBarType != 0) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 197), info.actionBarType);
      }

      if (info.endCardType != 0) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 56), info.endCardType);
      }

      if (info.confirmCardType != 0) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 194), info.confirmCardType);
      }

      if (info.innerAdType != 0) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 102), info.innerAdType);
      }

      return jsonObject;
   }
}
