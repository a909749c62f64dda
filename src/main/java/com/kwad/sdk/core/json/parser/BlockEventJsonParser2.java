/*
 * Maps a BlockEvent.StackSample to and from a JSONObject through JsonParser2, where parseJson and
 * toJson only cast the model and hand off to readFields or writeFields. Reading fills the start
 * and end times, repeat count, main-thread flag and stack trace from opt* lookups, so missing keys
 * fall back to defaults. Writing skips fields still at their default, which keeps the output
 * small.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class BlockEventJsonParser2
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if any other JsonModel is passed, so this parser must
    // only be paired with StackSample.
    readFields((BlockEvent.StackSample) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((BlockEvent.StackSample) paramJsonModel, paramJSONObject);
  }

  private static void readFields(BlockEvent.StackSample paramStackSample, JSONObject paramJSONObject)
  {
    // A null source leaves the sample untouched rather than resetting it.
    if (paramJSONObject == null)
      return;
    paramStackSample.startTime = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 191));
    // Unlike the other fields, repeatCount does not fall back to 0 when the key is absent; it
    // falls back to an integer parsed from a decoded string.
    paramStackSample.repeatCount = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 186), new Integer(StringDecrypt.decrypt2(new byte[0], 176)).intValue());
    paramStackSample.isMainThread = paramJSONObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 175));
    paramStackSample.stackTrace = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[0], 141));
    // optString returns the text "null" for a JSON null value; this maps it back to an empty
    // string so writeFields will skip it.
    if (JSONObject.NULL.toString().equals(paramStackSample.stackTrace))
      paramStackSample.stackTrace = "";
    paramStackSample.endTime = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 113));
  }

  private static JSONObject writeFields(BlockEvent.StackSample paramStackSample, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // Zero times, a false flag and a null or empty trace are left out, and readFields turns each
    // missing key back into that same default.
    if (paramStackSample.startTime != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 117), paramStackSample.startTime);
    // repeatCount is written unconditionally, including 0, so an explicit 0 survives a round trip
    // instead of being replaced by the read default.
    JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 36), paramStackSample.repeatCount);
    if (paramStackSample.isMainThread)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 72), paramStackSample.isMainThread);
    if ((paramStackSample.stackTrace != null) && (!paramStackSample.stackTrace.equals("")))
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 38), paramStackSample.stackTrace);
    if (paramStackSample.endTime != 0L)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 144), paramStackSample.endTime);
    return paramJSONObject;
  }
}
