/*
 * Converts an AdMatrixInfo.TemplateData, made of two long time values and a data string, to and
 * from JSON. Both directions cast the model and call private static helpers, a null input leaves
 * the model untouched, and zero times or empty data count as unset.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseTemplateData((AdMatrixInfo.TemplateData) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildTemplateDataJson((AdMatrixInfo.TemplateData) model, json);
  }

  private static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject json) {
    if (json == null)
      return;
    // optLong returns 0 for a missing or non-numeric key, which matches the value that serializing
    // treats as unset.
    templateData.templateShowTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 47));
    templateData.templateDelayTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 43));
    templateData.data = json.optString(StringDecoder.decodeBytes(new byte[]{}, 82));
    // A JSON null read through optString arrives as "null" and is turned into an empty string.
    if (JSONObject.NULL.toString().equals(templateData.data))
      templateData.data = "";
  }

  private static JSONObject buildTemplateDataJson(AdMatrixInfo.TemplateData templateData, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    // Example: show time 0, delay time 500 and data "" add only the delay time key to the result.
    if (templateData.templateShowTime != 0L)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 155), templateData.templateShowTime);
    if (templateData.templateDelayTime != 0L)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 113), templateData.templateDelayTime);
    if (templateData.data != null && !templateData.data.equals(""))
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 192), templateData.data);
    return result;
  }
}
