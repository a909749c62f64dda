/*
 * Maps an AdMatrixInfo.AdInteractionInfo to and from a JSONObject through JsonParser2, with
 * parseJson and toJson casting the model and delegating to private static helpers. The reader
 * copies scalar fields with opt getters and rebuilds each nested info object from its sub-object,
 * while the writer emits scalars and nested models through JsonUtils. Every key and fallback
 * default comes from a StringDecoder or StringDecrypt call.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdInteractionInfoJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if a model of another type is passed in.
      readAdInteractionInfo((AdMatrixInfo.AdInteractionInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeAdInteractionInfo((AdMatrixInfo.AdInteractionInfo)model, json);
   }

   /**
    * A null json leaves info untouched; otherwise every field is overwritten, and missing keys
    * fall back to 0, false or the decoded default.
    */
   private static void readAdInteractionInfo(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      if(json != null) {
         info.interactiveStyle = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 234));
         // Integer.valueOf throws NumberFormatException if the decoded default text is not an
         // integer.
         info.interactivityDefaultStyle = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 98), Integer.valueOf(StringDecrypt.decrypt2(new byte[]{}, 57)).intValue());
         info.isMediaDisable = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 210));
         info.switchDefaultTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 38), Long.valueOf(StringDecrypt.decrypt2(new byte[]{}, 31)).longValue());
         // Fresh nested objects replace any earlier ones, so no state from a previous parse
         // survives.
         info.shakeInfo = new AdMatrixInfo.ShakeInfo();
         info.shakeInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 232)));
         info.rotateInfo = new AdMatrixInfo.RotateInfo();
         info.rotateInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 227)));
         info.slideInfo = new AdMatrixInfo.SplashSlideInfo();
         info.slideInfo.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 51)));
         info.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
         info.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 67)));
         info.tkDefaultTimeout = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 157), Long.valueOf(StringDecrypt.decrypt2(new byte[]{}, 175)).longValue());
      }
   }

   private static JSONObject writeAdInteractionInfo(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      // The caller's object is filled in place and returned; a new one is made only when none is
      // given.
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // optInt reads a missing key as 0, so skipping a zero style loses nothing: a style of 0
      // writes no key and an absent key reads as 0.
      if(info.interactiveStyle != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 233), info.interactiveStyle);
      }

      // Fields that have a decoded default on the read side are always written, so a stored value
      // is never replaced by that default when read.
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 153), info.interactivityDefaultStyle);
      if(info.isMediaDisable) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 19), info.isMediaDisable);
      }

      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 26), info.switchDefaultTime);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 90), info.shakeInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[]{}, 52), info.rotateInfo);
      JsonUtils.putModel(result, StringDecoder.decodeBytes(new byte[]{}, 79), info.slideInfo);
      JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 172), info.splashActionBarInfo);
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 3), info.tkDefaultTimeout);
      return result;
   }
}
