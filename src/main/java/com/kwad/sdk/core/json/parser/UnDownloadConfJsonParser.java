/*
 * Converts AdInfo.UnDownloadConf, whose only mapped field is a nested UnDownloadRegionConf, to and
 * from JSON by handing the nested part to that model's own JSON handling.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdInfo.UnDownloadConf) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdInfo.UnDownloadConf) paramJsonModel, paramJSONObject);
  }

  private static void readFields(AdInfo.UnDownloadConf paramUnDownloadConf, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // A new region config is created on every non-null parse, replacing any earlier instance.
    paramUnDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    // optJSONObject yields null when the key is absent or not an object, and that null is passed
    // on to the nested parseJson.
    paramUnDownloadConf.unDownloadRegionConf.parseJson(paramJSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 229)));
  }

  private static JSONObject writeFields(AdInfo.UnDownloadConf paramUnDownloadConf, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // The nested model is handed to putModel with no null check here.
    JsonUtils.putModel(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 236), paramUnDownloadConf.unDownloadRegionConf);
    return paramJSONObject;
  }
}
