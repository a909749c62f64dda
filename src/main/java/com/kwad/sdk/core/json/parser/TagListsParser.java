/*
 * Fills a TagConfigModel from JSON with an int tag type and three string lists, each taken from
 * its own array key, and writes them back. Each list is rebuilt empty right before its array is
 * read. After a parse that completes, all three lists are non-null even when their keys are
 * missing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.tag.model.TagConfigModel;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TagListsParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseTagLists((TagConfigModel) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildTagJson((TagConfigModel) model, json);
  }

  private static void parseTagLists(TagConfigModel tagConfigModel, JSONObject json) {
    if (json == null)
      return;
    // A new list is assigned before the lookup, so entries from an earlier parse never carry over.
    tagConfigModel.firstStrings = new ArrayList();
    JSONArray array = json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 13));
    int i;
    // Every element is cast to String, so a number, object or JSON null in the array throws
    // ClassCastException and ends the parse, leaving the fields read after it unchanged.
    if (array != null)
      for (i = 0; i < array.length(); i++)
        tagConfigModel.firstStrings.add((String) array.opt(i));
    // A missing or non-numeric tag type becomes 0.
    tagConfigModel.tagType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 170));
    tagConfigModel.secondStrings = new ArrayList();
    array = json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 146));
    if (array != null)
      for (i = 0; i < array.length(); i++)
        tagConfigModel.secondStrings.add((String) array.opt(i));
    tagConfigModel.thirdStrings = new ArrayList();
    array = json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 194));
    if (array != null)
      for (i = 0; i < array.length(); i++)
        tagConfigModel.thirdStrings.add((String) array.opt(i));
  }

  private static JSONObject buildTagJson(TagConfigModel tagConfigModel, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    // The three lists are written whatever they contain, while tagType is skipped when it is 0.
    JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 56), tagConfigModel.firstStrings);
    if (tagConfigModel.tagType != 0)
      JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 20), tagConfigModel.tagType);
    JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 66), tagConfigModel.secondStrings);
    JsonUtils.putValue(result, StringDecoder.decodeBytes(new byte[]{}, 189), tagConfigModel.thirdStrings);
    return result;
  }
}
