/*
 * Converts a ContainerInfo.ClickInfo to and from a JSONObject, through the parseJson and toJson
 * entry points of JsonParser2. Both entry points cast the model and hand it to a private static
 * helper, so the parser keeps no state of its own. Reading fills every field of the model from the
 * JSON. Writing puts back only the strings that are non-empty, so a field read as "" from a
 * missing key is left out again on output. The key names come from decoder calls made at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.container.model.ContainerInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClickInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast throws ClassCastException if the model is any other JsonModel type.
      fillClickInfo((ContainerInfo.ClickInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildClickInfoJson((ContainerInfo.ClickInfo) model, object);
   }

   private static void fillClickInfo(ContainerInfo.ClickInfo info, JSONObject json) {
      // A null object leaves the model exactly as it was, including its lists.
      if (json != null) {
         info.url = json.optString(StringDecrypt.decrypt2(new byte[0], 184));
         // With org.json, a key holding JSON null can come back from optString as the text "null",
         // so that text is turned into "". A real string "null" is cleared the same way.
         if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
         }

         info.title = json.optString(StringDecrypt.decrypt2(new byte[0], 170));
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.desc = json.optString(StringDecrypt.decrypt2(new byte[0], 213));
         if (JSONObject.NULL.toString().equals(info.desc)) {
            info.desc = "";
         }

         // The list is always replaced, so tags from an earlier parse never carry over, and a
         // missing array leaves it empty rather than null.
         info.tags = new ArrayList();
         JSONArray tagArray = json.optJSONArray(StringDecrypt.decrypt2(new byte[0], 102));
         if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
               // Each element is cast directly to String, so a number or JSON null in the array
               // throws ClassCastException.
               info.tags.add((String) tagArray.opt(i));
            }
         }

         info.fieldName = json.optString(StringDecrypt.decrypt2(new byte[0], 130));
         if (JSONObject.NULL.toString().equals(info.fieldName)) {
            info.fieldName = "";
         }

         info.className = json.optString(StringDecrypt.decrypt2(new byte[0], 71));
         if (JSONObject.NULL.toString().equals(info.className)) {
            info.className = "";
         }

         info.subClickInfos = new ArrayList();
         JSONArray subArray = json.optJSONArray(StringDecoder.decodeBytes(new byte[0], 207));
         if (subArray != null) {
            for (int i = 0; i < subArray.length(); i++) {
               ContainerInfo.ClickInfo subInfo = new ContainerInfo.ClickInfo();
               // optJSONObject gives null for an element that is not an object, and that null is
               // passed on to the child's own parseJson.
               subInfo.parseJson(subArray.optJSONObject(i));
               info.subClickInfos.add(subInfo);
            }
         }
      }
   }

   private static JSONObject buildClickInfoJson(ContainerInfo.ClickInfo info, JSONObject json) {
      // When the caller passes an object, fields are added to it and the same instance is
      // returned.
      if (json == null) {
         json = new JSONObject();
      }

      // A null or empty value is skipped, so the "" produced by the parse step for a missing key
      // stays missing after a round trip.
      if (info.url != null && !info.url.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 197), info.url);
      }

      if (info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 18), info.title);
      }

      if (info.desc != null && !info.desc.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 144), info.desc);
      }

      // The tag list and sub-list are written with no emptiness check, unlike the string fields.
      JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 155), info.tags);
      if (info.fieldName != null && !info.fieldName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 87), info.fieldName);
      }

      if (info.className != null && !info.className.equals("")) {
         JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 152), info.className);
      }

      JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 3), info.subClickInfos);
      return json;
   }
}
