/*
 * Maps the single message string of a JsMessageInfo to and from JSON. A missing key or a JSON null
 * reads as an empty string, and an empty or null message is left out when writing, so both
 * directions treat empty as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.MessageHandler.JsMessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class MessageParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((JsMessageInfo) jsonModel, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildJson((JsMessageInfo) jsonModel, json);
  }
  
  private static void parseFields(JsMessageInfo info, JSONObject json) {
    if (json == null) {
      return;
    }
    info.message = json.optString(StringDecrypt.decrypt2(new byte[0], 108));
    if (JSONObject.NULL.toString().equals(info.message)) {
      info.message = "";
    }
  }
  
  private static JSONObject buildJson(JsMessageInfo info, JSONObject json) {
    // The caller's object is filled and returned when one is given; otherwise a new one is made.
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    if (info.message != null && !info.message.equals(""))
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[0], 133), info.message);
    return result;
  }
}
