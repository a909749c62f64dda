/*
 * Maps an ad tracking entry, an integer type plus a list of URL strings, to and from a JSONObject
 * for the JsonParser2 interface. toJson writes into the given object, or into a new one when it is
 * null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseAdTrackInfo((AdInfo.AdTrackInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildAdTrackInfoJson((AdInfo.AdTrackInfo)jsonModel, jsonObject);
   }

   /**
    * Leaves the model alone for a null object. Otherwise type defaults to 0, and urls always
    * becomes a new list, which is empty when the array is missing.
    */
   private static void parseAdTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         adTrackInfo.type = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 180));
         adTrackInfo.urls = new ArrayList();
         JSONArray urlArray = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 121));
         if (urlArray != null) {
            for(int i = 0; i < urlArray.length(); ++i) {
               // Each element is cast to String. A number, a nested object or a JSON null element
               // makes opt return a non-String, and the cast throws ClassCastException.
               adTrackInfo.urls.add((String)urlArray.opt(i));
            }
         }

      }
   }

   private static JSONObject buildAdTrackInfoJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // Type 0 is omitted; it is the same value optInt gives for a missing key.
      if (adTrackInfo.type != 0) {
         JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 167), adTrackInfo.type);
      }

      // urls is written without a null or empty check, unlike type.
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 207), adTrackInfo.urls);
      return result;
   }
}
