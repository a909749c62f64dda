/*
 * Maps a TemplateConfigMap to and from JSON as two nested TemplateConfig objects, each parsing and
 * serializing its own fields. The interface methods cast the model and call private static
 * helpers, and a null input object leaves the model as it was.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseTemplateConfigMap((SdkConfigData.TemplateConfigMap) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildTemplateConfigMapJson((SdkConfigData.TemplateConfigMap) model, json);
  }

  private static void parseTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
    if (json == null)
      return;
    // Both configs are replaced with new instances on every parse, even when their keys are
    // absent, so earlier objects are discarded.
    templateConfigMap.couponOpenConfig = new TemplateConfig();
    templateConfigMap.couponOpenConfig.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 71)));
    templateConfigMap.couponInfoConfig = new TemplateConfig();
    templateConfigMap.couponInfoConfig.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 91)));
  }

  private static JSONObject buildTemplateConfigMapJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    // Both entries are added with putModel regardless of content.
    JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 90), templateConfigMap.couponOpenConfig);
    JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 194), templateConfigMap.couponInfoConfig);
    return result;
  }
}
