/*
 * Maps an AdStyleInfo.PlayDetailInfo.PatchAdInfo, which groups the weak-style and strong-style
 * display settings, to and from a JSONObject for JsonParser2. The entry points cast the model and
 * delegate to two stateless static helpers. On reading, missing strings become "", missing numbers
 * become 0, and each close flag falls back to a default parsed from a decoded string. On writing,
 * empty strings and zero numbers are left out but both booleans are always written, so any field
 * that was dropped reads back as the same "" or 0 on the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // Any model that is not a PatchAdInfo makes this cast throw ClassCastException.
      fillPatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildPatchAdInfoJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, object);
   }

   private static void fillPatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject json) {
      // If the object is null, no field is touched, so the model keeps its previous values.
      if (json != null) {
         info.weakStyleIcon = json.optString(StringDecoder.decodeBytes(new byte[0], 220));
         // This turns the text "null", which optString can return for a JSON null, into "". The
         // same check repeats for each string field below.
         if (JSONObject.NULL.toString().equals(info.weakStyleIcon)) {
            info.weakStyleIcon = "";
         }

         info.weakStyleTitle = json.optString(StringDecoder.decodeBytes(new byte[0], 190));
         if (JSONObject.NULL.toString().equals(info.weakStyleTitle)) {
            info.weakStyleTitle = "";
         }

         info.weakStyleDownloadingTitle = json.optString(StringDecrypt.decrypt2(new byte[0], 74));
         if (JSONObject.NULL.toString().equals(info.weakStyleDownloadingTitle)) {
            info.weakStyleDownloadingTitle = "";
         }

         info.weakStyleAdMark = json.optString(StringDecrypt.decrypt2(new byte[0], 161));
         if (JSONObject.NULL.toString().equals(info.weakStyleAdMark)) {
            info.weakStyleAdMark = "";
         }

         // optLong yields 0 when the key is missing or the value cannot be read as a number, so 0
         // also means "not given".
         info.weakStyleAppearTime = json.optLong(StringDecoder.decodeBytes(new byte[0], 181));
         // The fallback comes from new Boolean(String), which is true only when the decoded text
         // equals "true" ignoring case. It applies only when the key is missing or not a boolean.
         info.weakStyleEnableClose = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 206), (new Boolean(StringDecrypt.decrypt2(new byte[0], 48))).booleanValue());
         // optInt likewise gives 0 for a missing or unreadable value.
         info.typePortrait = json.optInt(StringDecrypt.decrypt2(new byte[0], 190));
         info.strongStyleCardUrl = json.optString(StringDecrypt.decrypt2(new byte[0], 112));
         if (JSONObject.NULL.toString().equals(info.strongStyleCardUrl)) {
            info.strongStyleCardUrl = "";
         }

         info.strongStyleAppearTime = json.optLong(StringDecrypt.decrypt2(new byte[0], 63));
         info.strongStyleTitle = json.optString(StringDecrypt.decrypt2(new byte[0], 3));
         if (JSONObject.NULL.toString().equals(info.strongStyleTitle)) {
            info.strongStyleTitle = "";
         }

         info.strongStyleSubTitle = json.optString(StringDecrypt.decrypt2(new byte[0], 64));
         if (JSONObject.NULL.toString().equals(info.strongStyleSubTitle)) {
            info.strongStyleSubTitle = "";
         }

         info.strongStyleAdMark = json.optString(StringDecoder.decodeBytes(new byte[0], 69));
         if (JSONObject.NULL.toString().equals(info.strongStyleAdMark)) {
            info.strongStyleAdMark = "";
         }

         // The strong-style close flag has its own decoded default, independent of the weak-style
         // one.
         info.strongStyleEnableClose = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 40), (new Boolean(StringDecoder.decodeBytes(new byte[0], 162))).booleanValue());
         info.weakStyleShowTime = json.optLong(StringDecoder.decodeBytes(new byte[0], 221));
         info.strongStyleShowTime = json.optLong(StringDecoder.decodeBytes(new byte[0], 42));
      }
   }

   private static JSONObject buildPatchAdInfoJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject json) {
      // A caller-supplied object is filled in and returned, so that caller sees the added keys.
      if (json == null) {
         json = new JSONObject();
      }

      if (info.weakStyleIcon != null && !info.weakStyleIcon.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 136), info.weakStyleIcon);
      }

      if (info.weakStyleTitle != null && !info.weakStyleTitle.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 243), info.weakStyleTitle);
      }

      if (info.weakStyleDownloadingTitle != null && !info.weakStyleDownloadingTitle.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 213), info.weakStyleDownloadingTitle);
      }

      if (info.weakStyleAdMark != null && !info.weakStyleAdMark.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 124), info.weakStyleAdMark);
      }

      // A zero time is not written. For example, weakStyleAppearTime 0 is dropped here and reads
      // back as 0 from optLong, so the round trip keeps the value.
      if (info.weakStyleAppearTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 103), info.weakStyleAppearTime);
      }

      // Booleans are written even when false, so the parse default applies only to input produced
      // elsewhere.
      JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 158), info.weakStyleEnableClose);
      // typePortrait follows the same rule: 0 is omitted and optInt restores 0 on read.
      if (info.typePortrait != 0) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 50), info.typePortrait);
      }

      if (info.strongStyleCardUrl != null && !info.strongStyleCardUrl.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 34), info.strongStyleCardUrl);
      }

      if (info.strongStyleAppearTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 248), info.strongStyleAppearTime);
      }

      if (info.strongStyleTitle != null && !info.strongStyleTitle.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 177), info.strongStyleTitle);
      }

      if (info.strongStyleSubTitle != null && !info.strongStyleSubTitle.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 199), info.strongStyleSubTitle);
      }

      if (info.strongStyleAdMark != null && !info.strongStyleAdMark.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 109), info.strongStyleAdMark);
      }

      // strongStyleEnableClose is always emitted, like the weak-style flag.
      JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 69), info.strongStyleEnableClose);
      if (info.weakStyleShowTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 121), info.weakStyleShowTime);
      }

      // Writing stops at the last field, so the method never removes keys already present in the
      // supplied object.
      if (info.strongStyleShowTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 219), info.strongStyleShowTime);
      }

      return json;
   }
}
