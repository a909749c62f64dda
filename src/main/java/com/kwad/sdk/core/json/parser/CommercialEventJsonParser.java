/*
 * Converts CommercialEventParams, whose only mapped field is a list of strings, to and from JSON.
 * readFields rebuilds valueList from a JSON array, and writeFields puts the list back under a key;
 * parseJson and toJson just cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event.params.CommercialEventParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialEventJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((CommercialEventParams) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((CommercialEventParams) paramJsonModel, paramJSONObject);
  }

  private static void readFields(CommercialEventParams paramCommercialEventParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // The list is replaced on every non-null parse, so earlier contents are dropped, and a missing
    // or non-array key yields an empty list rather than null.
    paramCommercialEventParams.valueList = new ArrayList<>();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[0], 45));
    if (localJSONArray != null)
    {
      int i = 0;
      while (i < localJSONArray.length())
      {
        // Elements are appended in array order and cast to String; for example, a three-element
        // array gives a list of size 3 in the same order.
        paramCommercialEventParams.valueList.add((String)localJSONArray.opt(i));
        i += 1;
      }
    }
  }

  private static JSONObject writeFields(CommercialEventParams paramCommercialEventParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // The list is written with no null or empty check, unlike the scalar fields in the sibling
    // parsers.
    JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 193), paramCommercialEventParams.valueList);
    return paramJSONObject;
  }
}
