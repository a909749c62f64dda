/*
 * Converts a URLPackage's page number and identity string to and from JSON. parseJson and toJson
 * cast the model and delegate, reading with opt* defaults and writing only non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class UrlPackageJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((URLPackage) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((URLPackage) paramJsonModel, paramJSONObject);
  }

  private static void readFields(URLPackage paramURLPackage, JSONObject paramJSONObject)
  {
    // Null input leaves page and identity unchanged.
    if (paramJSONObject == null)
      return;
    // A missing page reads as 0, and a missing identity reads as an empty string.
    paramURLPackage.page = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 182));
    paramURLPackage.identity = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[0], 140));
    // For a JSON null identity, optString returns the text "null", which is reset to "" here.
    if (JSONObject.NULL.toString().equals(paramURLPackage.identity))
      paramURLPackage.identity = "";
  }

  private static JSONObject writeFields(URLPackage paramURLPackage, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // Page 0 and a null or empty identity are left out, so a package holding only those values
    // serialises to an empty new object.
    if (paramURLPackage.page != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 40), paramURLPackage.page);
    if ((paramURLPackage.identity != null) && (!paramURLPackage.identity.equals("")))
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 170), paramURLPackage.identity);
    return paramJSONObject;
  }
}
