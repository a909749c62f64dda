/*
 * Maps a CrashMonitorInfo to and from JSON, where the only content handled is one nested
 * CrashMonitorDetail stored under a single key; toJson fills the given object, or a new one when
 * it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorDetail;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((CrashMonitorInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((CrashMonitorInfo) jsonModel, json);
  }
  
  private static void parseFields(CrashMonitorInfo info, JSONObject json) {
    if (json == null)
      return; 
    // A fresh detail is attached before parsing, even when the key is missing and optJSONObject
    // yields null, so any earlier detail is always replaced.
    CrashMonitorDetail crashMonitorDetail = new CrashMonitorDetail();
    info.monitorDetail = crashMonitorDetail;
    crashMonitorDetail.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[0], 140)));
  }
  
  private static JSONObject buildJson(CrashMonitorInfo info, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    JsonUtils.putJsonModel(result, StringDecoder.decodeBytes(new byte[0], 157), info.monitorDetail);
    return result;
  }
}
