/*
 * Maps the shake flag and the two live-display integers of a NativeAdExtraDataImpl to and from
 * JSON. parseJson uses optBoolean and optInt, so a missing or unreadable key yields false or 0.
 * toJson writes a field only when it differs from that default, which lets a round trip restore
 * the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((NativeAdExtraDataImpl) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((NativeAdExtraDataImpl) jsonModel, json);
  }
  
  private static void parseFields(NativeAdExtraDataImpl extraData, JSONObject json) {
    if (json == null)
      return; 
    extraData.enableShake = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 175));
    extraData.showLiveStatus = json.optInt(StringDecoder.decodeBytes(new byte[0], 182));
    extraData.showLiveStyle = json.optInt(StringDecoder.decodeBytes(new byte[0], 234));
  }
  
  private static JSONObject buildJson(NativeAdExtraDataImpl extraData, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    if (extraData.enableShake)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[0], 115), extraData.enableShake); 
    // Example: a showLiveStatus of 2 is written and read back as 2, while 0 is omitted and optInt
    // returns 0 for the missing key.
    if (extraData.showLiveStatus != 0)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 32), extraData.showLiveStatus); 
    if (extraData.showLiveStyle != 0)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 25), extraData.showLiveStyle); 
    return result;
  }
}
