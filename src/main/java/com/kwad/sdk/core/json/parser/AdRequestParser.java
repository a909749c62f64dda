/*
 * Copies four numeric fields of a TaskStat between the model and a JSONObject. Both interface
 * methods cast the generic model to TaskStat and hand it to a private static helper, so passing
 * any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.TaskStat;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdRequestParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdRequest((TaskStat) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildAdRequestJson((TaskStat) model, json);
  }

  private static void parseAdRequest(TaskStat taskStat, JSONObject json) {
    if (json == null)
      return;
    // optInt and optLong return 0 when a key is absent or not numeric, so a missing field resets
    // the model value to 0 instead of keeping the old one.
    taskStat.adStyle = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 250));
    taskStat.taskType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 227));
    taskStat.count = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 106));
    taskStat.requestTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 115));
  }

  private static JSONObject buildAdRequestJson(TaskStat taskStat, JSONObject json) {
    JSONObject result = json;
    // A non-null caller object is filled in place, which keeps its other keys; a null one is
    // replaced by a new object.
    if (json == null)
      result = new JSONObject();
    // Zero counts as unset and is left out, and reading that output back yields 0 again, so
    // nothing is lost.
    if (taskStat.adStyle != 0)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 154), taskStat.adStyle);
    if (taskStat.taskType != 0)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 250), taskStat.taskType);
    if (taskStat.count != 0)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 191), taskStat.count);
    if (taskStat.requestTime != 0L)
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 106), taskStat.requestTime);
    return result;
  }
}
