/*
 * Converts a ContainerItemInfo to and from JSON: a name string, a selected flag and a list of
 * ClickInfo objects, each of which parses its own array element. parseJson and toJson cast the
 * model and call private static helpers, and a null input object leaves the model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.container.model.ContainerInfo.ClickInfo;
import com.kwad.sdk.container.config.model.ContainerItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseNamedItem((ContainerItemInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildNamedItemJson((ContainerItemInfo) model, json);
  }

  private static void parseNamedItem(ContainerItemInfo containerItemInfo, JSONObject json) {
    if (json == null)
      return;
    containerItemInfo.name = json.optString(StringDecoder.decodeBytes(new byte[]{}, 55));
    // JSONObject.NULL.toString() is "null", so both a JSON null and the literal text "null" are
    // stored as an empty string.
    if (JSONObject.NULL.toString().equals(containerItemInfo.name))
      containerItemInfo.name = "";
    containerItemInfo.selected = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 96));
    // The list is replaced on every parse, so afterwards it is never null, and it is empty when
    // the array key is missing.
    containerItemInfo.clickInfos = new ArrayList<ClickInfo>();
    JSONArray array = json.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 110));
    if (array != null)
      for (int i = 0; i < array.length(); i++) {
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.parseJson(array.optJSONObject(i));
        containerItemInfo.clickInfos.add(clickInfo);
      }
  }

  private static JSONObject buildNamedItemJson(ContainerItemInfo containerItemInfo, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    if (containerItemInfo.name != null && !containerItemInfo.name.equals(""))
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 98), containerItemInfo.name);
    // False is the default, so the flag is written only when it is true.
    if (containerItemInfo.selected)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 205), containerItemInfo.selected);
    // Unlike name and selected, the click list is written unconditionally, even when it is empty.
    JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 221), containerItemInfo.clickInfos);
    return result;
  }
}
