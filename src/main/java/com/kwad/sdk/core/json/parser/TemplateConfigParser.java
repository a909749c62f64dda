/*
 * Reads and writes the three strings of a TemplateConfig: h5Url, h5Version and h5Checksum. Parsing
 * normalizes each string so that a JSON null ends up as an empty string. Serializing leaves out
 * empty values, so the model round-trips with empty meaning unset.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseTemplateConfig((TemplateConfig) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildTemplateConfigJson((TemplateConfig) model, json);
  }

  private static void parseTemplateConfig(TemplateConfig templateConfig, JSONObject json) {
    if (json == null)
      return;
    templateConfig.h5Url = json.optString(StringDecrypt.decrypt2(new byte[]{}, 253));
    // JSONObject.NULL.toString() is "null", so a JSON null, or the text "null" itself, becomes an
    // empty string.
    if (JSONObject.NULL.toString().equals(templateConfig.h5Url))
      templateConfig.h5Url = "";
    templateConfig.h5Version = json.optString(StringDecrypt.decrypt2(new byte[]{}, 236));
    if (JSONObject.NULL.toString().equals(templateConfig.h5Version))
      templateConfig.h5Version = "";
    templateConfig.h5Checksum = json.optString(StringDecoder.decodeBytes(new byte[]{}, 91));
    if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum))
      templateConfig.h5Checksum = "";
  }

  private static JSONObject buildTemplateConfigJson(TemplateConfig templateConfig, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    // Null and empty strings are skipped, so a config with all three empty returns the caller's
    // object unchanged, or an empty new object when null was passed.
    if (templateConfig.h5Url != null && !templateConfig.h5Url.equals(""))
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 204), templateConfig.h5Url);
    if (templateConfig.h5Version != null && !templateConfig.h5Version.equals(""))
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 52), templateConfig.h5Version);
    if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals(""))
      JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 168), templateConfig.h5Checksum);
    return result;
  }
}
