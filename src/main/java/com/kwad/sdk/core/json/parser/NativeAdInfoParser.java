/*
 * Maps an AdInfo.NativeAdInfo to and from JSON through its one nested NativeAdShakeInfo, handing
 * the nested fields to that model's own parseJson and to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdInfo.NativeAdInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((AdInfo.NativeAdInfo) jsonModel, json);
  }
  
  private static void parseFields(AdInfo.NativeAdInfo info, JSONObject json) {
    if (json == null)
      return; 
    // A new shake info always replaces the old one on parse, and optJSONObject passes null to it
    // when the key is missing or does not hold an object.
    AdInfo.NativeAdShakeInfo nativeAdShakeInfo = new AdInfo.NativeAdShakeInfo();
    info.shakeInfo = nativeAdShakeInfo;
    nativeAdShakeInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[0], 35)));
  }
  
  private static JSONObject buildJson(AdInfo.NativeAdInfo info, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    JsonUtils.putJsonModel(result, StringDecoder.decodeBytes(new byte[0], 143), info.shakeInfo);
    return result;
  }
}
