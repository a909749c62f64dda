/*
 * Reads and writes the three integer type codes of AdInfo.UnDownloadRegionConf: material jump
 * type, action bar type and describe bar type. parseJson and toJson cast the model and delegate to
 * the private helpers. All three codes follow the same pattern of optInt on read and puts only for
 * non-zero values on write.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdInfo.UnDownloadRegionConf) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdInfo.UnDownloadRegionConf) paramJsonModel, paramJSONObject);
  }

  private static void readFields(AdInfo.UnDownloadRegionConf paramUnDownloadRegionConf, JSONObject paramJSONObject)
  {
    // A null object leaves the codes as they are.
    if (paramJSONObject == null)
      return;
    // Every code defaults to 0 when its key is missing or not numeric.
    paramUnDownloadRegionConf.materialJumpType = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 133));
    paramUnDownloadRegionConf.actionBarType = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 240));
    paramUnDownloadRegionConf.describeBarType = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 38));
  }

  private static JSONObject writeFields(AdInfo.UnDownloadRegionConf paramUnDownloadRegionConf, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    // 0 is treated as unset and not written; for example, codes 2, 0 and 1 produce two keys, and
    // reading them back restores 2, 0 and 1.
    if (paramUnDownloadRegionConf.materialJumpType != 0)
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[0], 133), paramUnDownloadRegionConf.materialJumpType);
    if (paramUnDownloadRegionConf.actionBarType != 0)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 198), paramUnDownloadRegionConf.actionBarType);
    if (paramUnDownloadRegionConf.describeBarType != 0)
      JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[0], 233), paramUnDownloadRegionConf.describeBarType);
    // Returns the passed-in object, or a new one if the caller gave null.
    return paramJSONObject;
  }
}
