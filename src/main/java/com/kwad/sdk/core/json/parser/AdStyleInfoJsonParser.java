/*
 * Converts the ad style model, made of five nested models plus a string and a flag, to and from a
 * JSONObject for the JsonParser2 interface. Reading replaces each nested model with a fresh
 * instance and lets it parse its own sub-object. Writing nests each sub-model and adds the string
 * and the flag only when they are non-empty or true.
 */
package com.kwad.sdk.core.json.parser;

import com.b.x.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdStyleInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseAdStyleInfo((AdStyleInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildAdStyleInfoJson((AdStyleInfo)jsonModel, jsonObject);
   }

   /**
    * A null object leaves every field as it was. Otherwise all fields are replaced, and each
    * nested model is rebuilt even if its key is missing.
    */
   private static void parseAdStyleInfo(AdStyleInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         info.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
         info.playDetailInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 153)));
         info.playEndInfo = new AdStyleInfo.PlayEndInfo();
         info.playEndInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 166)));
         info.feedAdInfo = new AdStyleInfo.FeedAdInfo();
         info.feedAdInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 212)));
         info.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
         info.adBrowseInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 3)));
         info.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
         info.extraDisplayInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 136)));
         // optString gives the empty string for a missing key.
         info.playableExtraData = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 38));
         // optString yields "null" for a JSON null; treat it as empty
         if (JSONObject.NULL.toString().equals(info.playableExtraData)) {
            info.playableExtraData = "";
         }

         info.slideClick = jsonObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 145));
      }
   }

   /**
    * Mutates and returns the caller's object, keeping its existing keys, or uses a new one when it
    * is null.
    */
   private static JSONObject buildAdStyleInfoJson(AdStyleInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      JsonUtils.putJsonModel(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 173), info.playDetailInfo);
      JsonUtils.putJsonModel(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 120), info.playEndInfo);
      JsonUtils.putJsonModel(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 164), info.feedAdInfo);
      JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 161), info.adBrowseInfo);
      JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 104), info.extraDisplayInfo);
      String playableExtraData = info.playableExtraData;
      // Null and empty are both omitted. On reading, a missing key comes back as the empty string,
      // so the two cases are not told apart.
      if (playableExtraData != null && !playableExtraData.equals("")) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 61), info.playableExtraData);
      }

      // False is omitted; optBoolean reads a missing key as false.
      if (info.slideClick) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 141), info.slideClick);
      }

      return jsonObject;
   }
}
