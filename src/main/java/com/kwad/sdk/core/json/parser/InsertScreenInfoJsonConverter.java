/*
 * Converts an AdInfo.AdInsertScreenInfo to and from a JSONObject for JsonParser2, with parseJson
 * and toJson casting the model and delegating to private static helpers. The reader fills every
 * field from opt getters. It uses decoded defaults for the daily show count and the interval, and
 * 0, false or empty text elsewhere. The writer skips values equal to those plain fallbacks and
 * always writes the two fields that have decoded defaults. Keys come from StringDecoder and
 * StringDecrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InsertScreenInfoJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // A model of any other type makes the cast throw ClassCastException.
      readInsertScreenInfo((AdInfo.AdInsertScreenInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInsertScreenInfo((AdInfo.AdInsertScreenInfo)model, json);
   }

   /**
    * Nothing changes when json is null, so the fields keep whatever values info already held.
    */
   private static void readInsertScreenInfo(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      if(json != null) {
         info.cycleAggregateSwitch = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 211));
         // The default is parsed from decoded text by Integer.valueOf, which throws
         // NumberFormatException if that text is not an integer.
         info.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 59), Integer.valueOf(StringDecrypt.decrypt2(new byte[]{}, 83)).intValue());
         info.cycleAggregateStyle = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 33));
         info.cycleAggregateInterval = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 149), Integer.valueOf(StringDecrypt.decrypt2(new byte[]{}, 185)).intValue());
         info.autoCloseTime = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 77));
         info.retainWindowStyle = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 242));
         info.retainWindowText = json.optString(StringDecrypt.decrypt2(new byte[]{}, 106));
         // optString yields the text "null" for a JSON null; store an empty text instead
         if(JSONObject.NULL.toString().equals(info.retainWindowText)) {
            info.retainWindowText = "";
         }

         info.retainWindowBasedAdShowCount = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 186));
         info.retainWindowDailyShowCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 181));
      }
   }

   private static JSONObject writeInsertScreenInfo(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      // Reuses the given object so its existing keys are kept, and creates one only when json is
      // null.
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Writing the switch only when true is enough, because optBoolean reads an absent key as
      // false.
      if(info.cycleAggregateSwitch) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 169), info.cycleAggregateSwitch);
      }

      // Always written, since an absent key would be read back as the decoded default rather than
      // the stored count.
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 100), info.cycleAggregateDailyShowCount);
      if(info.cycleAggregateStyle != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 165), info.cycleAggregateStyle);
      }

      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 173), info.cycleAggregateInterval);
      if(info.autoCloseTime != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 145), info.autoCloseTime);
      }

      if(info.retainWindowStyle != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 214), info.retainWindowStyle);
      }

      // Null or empty text is left out, and optString reads an absent key as empty text.
      if(info.retainWindowText != null && !info.retainWindowText.equals("")) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 82), info.retainWindowText);
      }

      // Zero counts are omitted because optInt returns 0 for a missing key, while a count of 3 is
      // written and read back as 3.
      if(info.retainWindowBasedAdShowCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 250), info.retainWindowBasedAdShowCount);
      }

      if(info.retainWindowDailyShowCount != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 236), info.retainWindowDailyShowCount);
      }

      return result;
   }
}
