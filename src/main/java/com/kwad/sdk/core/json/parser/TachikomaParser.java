/*
 * Maps the enabled flag of a TachikomaInfo to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((TachikomaInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((TachikomaInfo) jsonModel, json);
  }
  
  private static void parseFields(TachikomaInfo info, JSONObject json) {
    if (json == null)
      return; 
    // optBoolean yields false for a missing key or for a value that is neither a boolean nor the
    // text true or false; this matches toJson, which writes the flag only when it is true.
    info.enabled = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 45));
  }
  
  private static JSONObject buildJson(TachikomaInfo info, JSONObject json) {
    // The supplied object is filled and returned, and a null one is replaced by a new object.
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    if (info.enabled)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[0], 163), info.enabled); 
    return result;
  }
}
