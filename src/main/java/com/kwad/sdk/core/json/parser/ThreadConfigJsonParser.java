/*
 * Moves a ThreadConfig's pool settings between the model and a JSONObject: name, core and max pool
 * size, queue size, priority, keep-alive, timeout, interval, report rate, max wait time and max
 * task count. parseJson and toJson cast the model and delegate to readFields and writeFields.
 * Reading assigns every field from opt* lookups, so any key missing from the JSON resets that
 * field to 0 or an empty name rather than keeping its prior value. Writing emits only fields that
 * differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ThreadConfigJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ThreadConfig) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ThreadConfig) paramJsonModel, paramJSONObject);
  }

  private static void readFields(ThreadConfig paramThreadConfig, JSONObject paramJSONObject)
  {
    // Null input is the only case that preserves the existing field values.
    if (paramJSONObject == null)
      return;
    paramThreadConfig.poolName = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[0], 254));
    // optString returns the text "null" when the JSON value is null; it is normalised to "" so
    // writeFields will skip it.
    if (JSONObject.NULL.toString().equals(paramThreadConfig.poolName))
      paramThreadConfig.poolName = "";
    // The int fields use optInt and the time-like long fields use optLong, each defaulting to 0,
    // so the getter type must match the field type when fields are added.
    paramThreadConfig.corePoolSize = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 255));
    paramThreadConfig.maxPoolSize = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 67));
    paramThreadConfig.queueSize = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 200));
    paramThreadConfig.priority = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 194));
    // keepAliveTime, timeout, interval and maxWaitTime are longs; no unit conversion happens here,
    // and values are kept exactly as stored.
    paramThreadConfig.keepAliveTime = paramJSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 234));
    paramThreadConfig.timeout = paramJSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 104));
    paramThreadConfig.interval = paramJSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 49));
    paramThreadConfig.reportRate = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 93));
    paramThreadConfig.maxWaitTime = paramJSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 138));
    paramThreadConfig.maxTaskCount = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 129));
  }

  private static JSONObject writeFields(ThreadConfig paramThreadConfig, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // Each field is written only when it is non-default: a non-empty name or a non-zero number. A
    // config with corePoolSize 4 and everything else 0 produces a one-key object.
    if ((paramThreadConfig.poolName != null) && (!paramThreadConfig.poolName.equals("")))
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 75), paramThreadConfig.poolName);
    if (paramThreadConfig.corePoolSize != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 135), paramThreadConfig.corePoolSize);
    if (paramThreadConfig.maxPoolSize != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 63), paramThreadConfig.maxPoolSize);
    if (paramThreadConfig.queueSize != 0)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 226), paramThreadConfig.queueSize);
    if (paramThreadConfig.priority != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 11), paramThreadConfig.priority);
    if (paramThreadConfig.keepAliveTime != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 174), paramThreadConfig.keepAliveTime);
    if (paramThreadConfig.timeout != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 184), paramThreadConfig.timeout);
    if (paramThreadConfig.interval != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 24), paramThreadConfig.interval);
    if (paramThreadConfig.reportRate != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 249), paramThreadConfig.reportRate);
    if (paramThreadConfig.maxWaitTime != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 209), paramThreadConfig.maxWaitTime);
    if (paramThreadConfig.maxTaskCount != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 189), paramThreadConfig.maxTaskCount);
    // The caller's object is returned after being filled, or a fresh one when the caller passed
    // null.
    return paramJSONObject;
  }
}
