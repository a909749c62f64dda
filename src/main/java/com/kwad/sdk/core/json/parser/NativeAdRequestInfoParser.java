/*
 * Maps a StatusInfo.NativeAdRequestInfo to and from JSON through its nested NativeAdStyleControl,
 * which parses and serialises its own fields; toJson adds the nested model to the given object, or
 * to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((StatusInfo.NativeAdRequestInfo) jsonModel, json);
  }
  
  private static void parseFields(StatusInfo.NativeAdRequestInfo info, JSONObject json) {
    if (json == null)
      return; 
    // Parsing always installs a fresh style control, handing it null from optJSONObject when the
    // key is absent or holds a value that is not an object.
    StatusInfo.NativeAdStyleControl nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
    info.nativeAdStyleControl = nativeAdStyleControl;
    nativeAdStyleControl.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[0], 191)));
  }
  
  private static JSONObject buildJson(StatusInfo.NativeAdRequestInfo info, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    JsonUtils.putJsonModel(result, StringDecrypt.decrypt2(new byte[0], 28), info.nativeAdStyleControl);
    return result;
  }
}
