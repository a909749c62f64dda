/*
 * Maps the threshold, maxCount and interval of a ThreadTimingConfig to and from a JSONObject. The
 * JsonParser2 methods cast the model and delegate, reading with opt* defaults and writing only
 * non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadTimingConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ThreadTimingJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ThreadTimingConfig) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ThreadTimingConfig) paramJsonModel, paramJSONObject);
  }

  private static void readFields(ThreadTimingConfig paramThreadTimingConfig, JSONObject paramJSONObject)
  {
    // A null object leaves all three fields unchanged.
    if (paramJSONObject == null)
      return;
    // Absent keys read as 0, so partial JSON resets the missing fields instead of keeping their
    // old values.
    paramThreadTimingConfig.threshold = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 161));
    paramThreadTimingConfig.maxCount = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 176));
    paramThreadTimingConfig.interval = paramJSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 49));
  }

  private static JSONObject writeFields(ThreadTimingConfig paramThreadTimingConfig, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // Zero values are skipped; for example, threshold 0, maxCount 5 and interval 0 write one
    // entry, and reading that back gives 0, 5 and 0.
    if (paramThreadTimingConfig.threshold != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 145), paramThreadTimingConfig.threshold);
    if (paramThreadTimingConfig.maxCount != 0)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 92), paramThreadTimingConfig.maxCount);
    if (paramThreadTimingConfig.interval != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 88), paramThreadTimingConfig.interval);
    // Returns the caller's object when one was supplied, so any keys already in it are kept.
    return paramJSONObject;
  }
}
