/*
 * Reads and writes the fields of an AdInfo.AdAggregateInfo against a JSONObject; parseJson and
 * toJson cast the model and hand it to private static helpers. Each JSON key comes from a decoding
 * call made at runtime, not from a literal. Writing skips any field at its default value, so a
 * zero type or an empty string is left out. Reading a missing key gives back that same zero or
 * empty default, so a round trip keeps the values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdInfo.AdAggregateInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((AdInfo.AdAggregateInfo) jsonModel, json);
  }
  
  private static void parseFields(AdInfo.AdAggregateInfo info, JSONObject json) {
    if (json == null)
      return; 
    info.aggregateAdType = json.optInt(StringDecoder.decodeBytes(new byte[0], 179));
    info.upperTab = json.optString(StringDecrypt.decrypt2(new byte[0], 94));
    // optString turns a JSON null into the text "null" (JSONObject.NULL.toString()), and that text
    // is mapped to an empty string so that null and missing both read as empty.
    if (JSONObject.NULL.toString().equals(info.upperTab))
      info.upperTab = ""; 
    info.hotTagUrl = json.optString(StringDecrypt.decrypt2(new byte[0], 112));
    if (JSONObject.NULL.toString().equals(info.hotTagUrl))
      info.hotTagUrl = ""; 
  }
  
  private static JSONObject buildJson(AdInfo.AdAggregateInfo info, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    if (info.aggregateAdType != 0)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[0], 173), info.aggregateAdType); 
    if (info.upperTab != null && !info.upperTab.equals(""))
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 75), info.upperTab); 
    if (info.hotTagUrl != null && !info.hotTagUrl.equals(""))
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 44), info.hotTagUrl); 
    return result;
  }
}
