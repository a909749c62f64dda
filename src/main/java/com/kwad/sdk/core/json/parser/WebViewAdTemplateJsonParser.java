/*
 * Converts the parameters passed across the WebView bridge, an ad template plus two free-form
 * strings, to and from a JSONObject for the JsonParser2 interface. Reading builds a fresh
 * AdTemplate from its sub-object and maps JSON null strings to empty. Writing nests the template
 * and adds each string only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.b.x.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.model.JsWebViewParams;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewAdTemplateJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseWebViewAdTemplate((JsWebViewParams)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildWebViewAdTemplateJson((JsWebViewParams)jsonModel, jsonObject);
   }

   /**
    * A null object leaves params unchanged. A missing template key still replaces adTemplate with
    * a new, separately parsed instance.
    */
   private static void parseWebViewAdTemplate(JsWebViewParams params, JSONObject jsonObject) {
      if (jsonObject != null) {
         params.adTemplate = new AdTemplate();
         params.adTemplate.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 214)));
         params.data = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 19));
         // optString yields "null" for a JSON null; treat it as empty
         if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
         }

         // This gets the same null-to-empty handling as data above. Neither string ends up as the
         // text null after parsing, even when the JSON held that exact string.
         params.extra = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{}, 153));
         if (JSONObject.NULL.toString().equals(params.extra)) {
            params.extra = "";
         }
      }
   }

   /**
    * Adds to the caller's object when one is given and returns it; otherwise it starts from a new
    * JSONObject.
    */
   private static JSONObject buildWebViewAdTemplateJson(JsWebViewParams params, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 121), params.adTemplate);
      String value = params.data;
      // Null and empty strings are left out, and reading a missing key gives the empty string
      // back. The same rule applies to extra below.
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 119), params.data);
      }

      value = params.extra;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 123), params.extra);
      }

      return jsonObject;
   }
}
