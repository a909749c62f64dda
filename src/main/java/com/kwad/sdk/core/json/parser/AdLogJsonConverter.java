/*
 * Copies an AdLogInfo to and from a JSONObject, one field at a time, for the JsonParser2
 * interface. parseJson and toJson only cast the JsonModel and pass it to parseFields and
 * writeFields, which hold all the logic. Reading uses the opt getters, so a missing or mistyped
 * key gives a default instead of throwing. Two nested models are rebuilt through their own
 * parseJson. Writing skips zero numbers and null or empty strings, so a field that was read back
 * as its default is written as an absent key again. The converter keeps no state of its own, and
 * each call works only on the objects passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.adlog.AdLogData;
import com.kwad.sdk.core.adlog.report.AdLogInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

/**
 * Reads and writes the fields of an {@link AdLogInfo} from and to JSON.
 * Zero numbers and empty strings are left out when writing.
 */
public final class AdLogJsonConverter implements JsonParser2 {
  /**
   * The cast to AdLogInfo throws ClassCastException for any other JsonModel, so this parser must
   * only be used for that type. All the reading is done in parseFields.
   */
  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject)
  {
    parseFields((AdLogInfo)jsonmodel, jsonobject);
  }
  
  /**
   * Returns the object that writeFields filled. That is the one passed in, or a new one when null
   * was passed, so callers should use the return value instead of assuming their argument was
   * filled.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject)
  {
    return writeFields((AdLogInfo)jsonmodel, jsonobject);
  }
  /**
   * Overwrites the fields of adlogInfo in place from jsonObject, in a fixed order. A null
   * jsonObject returns at once and leaves every field as it was, without resetting any of them.
   * Otherwise every field is assigned, so a key that is absent from the JSON still replaces any
   * earlier value with the getter's default.
   */
  private static void parseFields(AdLogInfo adlogInfo, JSONObject jsonObject) {
    if (jsonObject == null)
    {
      return;
    }
    // A new AdTemplate is always created, even when the key is missing. It is given whatever
    // optJSONObject returns, which is null when the key is absent or holds something other than an
    // object.
    adlogInfo.adTemplate = new AdTemplate();
    adlogInfo.adTemplate.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0],75)));
    // Stored as it is, without being wrapped in a model. This field becomes null when the key is
    // missing or its value is not an object.
    adlogInfo.extraJson = jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[0],77));
    // optInt gives 0 for a missing key and coerces other values. For example, the JSON number 3.9
    // and the string "3.9" both read as 3, and text that is not a number reads as 0.
    adlogInfo.mode = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],4));
    adlogInfo.kind = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],24));
    adlogInfo.state = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],130));
    adlogInfo.flag = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],114));
    adlogInfo.level = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],127));
    adlogInfo.count = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],97));
    adlogInfo.label = jsonObject.optString(StringDecoder.decodeBytes(new byte[0],48));
    // optString turns a JSON null into the text "null"; store it as empty
    if (JSONObject.NULL.toString().equals(adlogInfo.label))
    {
      adlogInfo.label = "";
    }
    // optLong gives 0L for a missing or non-numeric value and truncates a fractional one, so
    // 1500.7 reads as 1500.
    adlogInfo.elapsed = jsonObject.optLong(StringDecrypt.decrypt2(new byte[0],234));
    adlogInfo.index = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],85));
    adlogInfo.delay = jsonObject.optLong(StringDecrypt.decrypt2(new byte[0],158));
    adlogInfo.adnType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],157));
    adlogInfo.adnName = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],169));
    if (JSONObject.NULL.toString().equals(adlogInfo.adnName))
    {
      adlogInfo.adnName = "";
    }
    adlogInfo.sourceName = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],101));
    if (JSONObject.NULL.toString().equals(adlogInfo.sourceName))
    {
      adlogInfo.sourceName = "";
    }
    adlogInfo.targetName = jsonObject.optString(StringDecoder.decodeBytes(new byte[0],14));
    if (JSONObject.NULL.toString().equals(adlogInfo.targetName))
    {
      adlogInfo.targetName = "";
    }
    adlogInfo.tag = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],25));
    if (JSONObject.NULL.toString().equals(adlogInfo.tag))
    {
      adlogInfo.tag = "";
    }
    adlogInfo.code = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],94));
    adlogInfo.option = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],123));
    adlogInfo.category = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],81));
    adlogInfo.style = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],144));
    adlogInfo.message = jsonObject.optString(StringDecoder.decodeBytes(new byte[0],230));
    if (JSONObject.NULL.toString().equals(adlogInfo.message))
    {
      adlogInfo.message = "";
    }
    adlogInfo.stage = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],4));
    adlogInfo.stageName = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],225));
    if (JSONObject.NULL.toString().equals(adlogInfo.stageName))
    {
      adlogInfo.stageName = "";
    }
    adlogInfo.step = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],123));
    adlogInfo.downloadSource = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],45));
    adlogInfo.variant = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],131));
    adlogInfo.reason = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],215));
    if (JSONObject.NULL.toString().equals(adlogInfo.reason))
    {
      adlogInfo.reason = "";
    }
    adlogInfo.detail = jsonObject.optString(StringDecoder.decodeBytes(new byte[0],104));
    if (JSONObject.NULL.toString().equals(adlogInfo.detail))
    {
      adlogInfo.detail = "";
    }
    adlogInfo.origin = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],114));
    adlogInfo.target = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],88));
    adlogInfo.channel = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],136));
    if (JSONObject.NULL.toString().equals(adlogInfo.channel))
    {
      adlogInfo.channel = "";
    }
    adlogInfo.group = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],132));
    if (JSONObject.NULL.toString().equals(adlogInfo.group))
    {
      adlogInfo.group = "";
    }
    adlogInfo.slot = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],101));
    adlogInfo.rank = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],13));
    adlogInfo.offset = jsonObject.optLong(StringDecrypt.decrypt2(new byte[0],26));
    adlogInfo.interval = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0],249));
    // Reading this as a long keeps a size such as 3000000000 intact. optInt would take the int
    // value of that number and wrap it to a negative.
    adlogInfo.totalSize = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0],25));
    adlogInfo.order = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],111));
    adlogInfo.priority = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],187));
    adlogInfo.downloadStatus = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],135));
    adlogInfo.weight = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],7));
    // As with adTemplate, a new AdLogTemplateInfo replaces any earlier one on every call. Its own
    // parseJson receives null when the key is missing or not an object.
    adlogInfo.templateInfo = new AdLogData.AdLogTemplateInfo();
    adlogInfo.templateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0],252)));
    adlogInfo.tier = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],43));
    adlogInfo.serial = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0],60));
    adlogInfo.phase = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],128));
    adlogInfo.layout = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],57));
    adlogInfo.format = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],58));
    // Unlike the integer getters, optDouble returns NaN rather than zero when the key is missing
    // or the value cannot be read as a number.
    adlogInfo.ratio = jsonObject.optDouble(StringDecrypt.decrypt2(new byte[0],117));
    adlogInfo.note = jsonObject.optString(StringDecoder.decodeBytes(new byte[0],21));
    if (JSONObject.NULL.toString().equals(adlogInfo.note))
    {
      adlogInfo.note = "";
    }
    adlogInfo.scope = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],107));
    adlogInfo.position = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],116));
    adlogInfo.adxResult = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],15));
    adlogInfo.retries = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],185));
    adlogInfo.errorCode = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],153));
    adlogInfo.result = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],30));
    adlogInfo.display = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0],227));
    adlogInfo.action = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0],138));
    // As with the other strings, the text null is replaced by an empty string. A JSON string that
    // really holds those four letters is also emptied, because the check cannot tell it apart from
    // a JSON null.
    adlogInfo.extra = jsonObject.optString(StringDecrypt.decrypt2(new byte[0],228));
    if (JSONObject.NULL.toString().equals(adlogInfo.extra))
    {
      adlogInfo.extra = "";
    }
  }
  
  /**
   * Writes each field of adlogInfo into jsonObject and returns it, following the same field order
   * as parseFields. Keeping that order makes it easy to check that every read has a matching write
   * when a field is added or removed.
   */
  private static JSONObject writeFields(AdLogInfo adlogInfo, JSONObject jsonObject) {
    // A null target is allowed. A new JSONObject is created, so the result handed back is never
    // null.
    if (jsonObject == null)
    {
      jsonObject = new JSONObject();
    }
    // The nested models go to JsonUtils.putJsonModel without the zero or null check that the plain
    // fields get here. How a null model is handled is left to that helper.
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[0],181), adlogInfo.adTemplate);
    JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],95), adlogInfo.extraJson);
    // Zero counts as unset and is left out. With mode 0 no key is written, while mode 2 is written
    // as 2, so parsing the result back gives 0 and 2 respectively.
    if (adlogInfo.mode != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],7), adlogInfo.mode);
    }
    if (adlogInfo.kind != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],138), adlogInfo.kind);
    }
    if (adlogInfo.state != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],193), adlogInfo.state);
    }
    if (adlogInfo.flag != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],148), adlogInfo.flag);
    }
    if (adlogInfo.level != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],189), adlogInfo.level);
    }
    if (adlogInfo.count != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],126), adlogInfo.count);
    }
    // Strings are written only when they are non-null and non-empty, so both null and "" produce
    // no key. parseFields then reads the missing key back as "" through optString, so a null does
    // not survive a round trip and comes back as an empty string.
    if ((adlogInfo.label != null) && (!adlogInfo.label.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],127), adlogInfo.label);
    }
    // Long fields are compared with 0L, so only an exact zero is skipped. Negative values such as
    // -1 are still written.
    if (adlogInfo.elapsed != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],229), adlogInfo.elapsed);
    }
    if (adlogInfo.index != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],44), adlogInfo.index);
    }
    if (adlogInfo.delay != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],129), adlogInfo.delay);
    }
    if (adlogInfo.adnType != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],105), adlogInfo.adnType);
    }
    if ((adlogInfo.adnName != null) && (!adlogInfo.adnName.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],214), adlogInfo.adnName);
    }
    if ((adlogInfo.sourceName != null) && (!adlogInfo.sourceName.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],151), adlogInfo.sourceName);
    }
    if ((adlogInfo.targetName != null) && (!adlogInfo.targetName.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],114), adlogInfo.targetName);
    }
    if ((adlogInfo.tag != null) && (!adlogInfo.tag.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],89), adlogInfo.tag);
    }
    if (adlogInfo.code != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],60), adlogInfo.code);
    }
    if (adlogInfo.option != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],71), adlogInfo.option);
    }
    if (adlogInfo.category != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],194), adlogInfo.category);
    }
    if (adlogInfo.style != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],171), adlogInfo.style);
    }
    if ((adlogInfo.message != null) && (!adlogInfo.message.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],179), adlogInfo.message);
    }
    if (adlogInfo.stage != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],42), adlogInfo.stage);
    }
    if ((adlogInfo.stageName != null) && (!adlogInfo.stageName.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],14), adlogInfo.stageName);
    }
    if (adlogInfo.step != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],166), adlogInfo.step);
    }
    if (adlogInfo.downloadSource != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],182), adlogInfo.downloadSource);
    }
    if (adlogInfo.variant != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],8), adlogInfo.variant);
    }
    if ((adlogInfo.reason != null) && (!adlogInfo.reason.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],14), adlogInfo.reason);
    }
    if ((adlogInfo.detail != null) && (!adlogInfo.detail.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],20), adlogInfo.detail);
    }
    if (adlogInfo.origin != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],67), adlogInfo.origin);
    }
    if (adlogInfo.target != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],58), adlogInfo.target);
    }
    if ((adlogInfo.channel != null) && (!adlogInfo.channel.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],30), adlogInfo.channel);
    }
    if ((adlogInfo.group != null) && (!adlogInfo.group.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],167), adlogInfo.group);
    }
    if (adlogInfo.slot != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],172), adlogInfo.slot);
    }
    if (adlogInfo.rank != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],184), adlogInfo.rank);
    }
    if (adlogInfo.offset != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],77), adlogInfo.offset);
    }
    if (adlogInfo.interval != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],133), adlogInfo.interval);
    }
    if (adlogInfo.totalSize != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],37), adlogInfo.totalSize);
    }
    if (adlogInfo.order != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],4), adlogInfo.order);
    }
    if (adlogInfo.priority != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],118), adlogInfo.priority);
    }
    if (adlogInfo.downloadStatus != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],167), adlogInfo.downloadStatus);
    }
    if (adlogInfo.weight != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],224), adlogInfo.weight);
    }
    // Placed between weight and tier to match the read order. Like adTemplate, it goes through
    // putJsonModel with no check in this method.
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeBytes(new byte[0],154), adlogInfo.templateInfo);
    if (adlogInfo.tier != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],13), adlogInfo.tier);
    }
    if (adlogInfo.serial != 0L)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],66), adlogInfo.serial);
    }
    if (adlogInfo.phase != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],2), adlogInfo.phase);
    }
    if (adlogInfo.layout != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],132), adlogInfo.layout);
    }
    if (adlogInfo.format != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],50), adlogInfo.format);
    }
    // The == comparison treats -0.0 as equal to 0.0, so negative zero is also left out. NaN never
    // compares equal to 0.0, so this check does not skip it.
    if (adlogInfo.ratio != 0.0D)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],190), adlogInfo.ratio);
    }
    if ((adlogInfo.note != null) && (!adlogInfo.note.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],212), adlogInfo.note);
    }
    if (adlogInfo.scope != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0],210), adlogInfo.scope);
    }
    if (adlogInfo.position != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],137), adlogInfo.position);
    }
    if (adlogInfo.adxResult != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],64), adlogInfo.adxResult);
    }
    if (adlogInfo.retries != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],124), adlogInfo.retries);
    }
    if (adlogInfo.errorCode != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],177), adlogInfo.errorCode);
    }
    if (adlogInfo.result != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],181), adlogInfo.result);
    }
    if (adlogInfo.display != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],188), adlogInfo.display);
    }
    if (adlogInfo.action != 0)
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],207), adlogInfo.action);
    }
    // This is the last field written. A field added to AdLogInfo needs both a read in parseFields
    // and a write here; otherwise it is dropped on one side of the round trip.
    if ((adlogInfo.extra != null) && (!adlogInfo.extra.equals("")))
    {
      JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0],31), adlogInfo.extra);
    }
    // Returns the instance that was filled. When the caller supplied an object, that same object
    // comes back with the new keys added.
    return jsonObject;
  }
}
