/*
 * Reads and writes the two integer bounds of a ConfigItem, minCount and maxCount, against a
 * JSONObject; the interface methods cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.feature.config.data.model.ConfigItem;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ConfigItemJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ConfigItem) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ConfigItem) paramJsonModel, paramJSONObject);
  }

  private static void readFields(ConfigItem paramConfigItem, JSONObject paramJSONObject)
  {
    // With no source object, the item keeps its current counts.
    if (paramJSONObject == null)
      return;
    // optInt gives 0 for an absent or unconvertible value, so a missing bound reads back as 0.
    paramConfigItem.minCount = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 91));
    paramConfigItem.maxCount = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 38));
  }

  private static JSONObject writeFields(ConfigItem paramConfigItem, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // A bound of 0 is omitted on write and readFields restores it as 0, so an explicit 0 cannot be
    // told apart from an absent key.
    if (paramConfigItem.minCount != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 146), paramConfigItem.minCount);
    if (paramConfigItem.maxCount != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 39), paramConfigItem.maxCount);
    return paramJSONObject;
  }
}
