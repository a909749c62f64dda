/*
 * Builds an AdStyleInfo.ExtraDisplayInfo's list of ExposeTagInfo entries from a JSON array and
 * writes that list back out. Each element is parsed by its own model's parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) toTransform, result);
    }
    
private static void parseFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
if (json == null) {
return;
}
// The list is replaced before the array lookup, so a missing or non-array key still leaves an
// empty list, not null or the old contents.
extraDisplayInfo.exposeTagInfoList = new ArrayList();
JSONArray optJSONArray = json.optJSONArray(StringDecrypt.decrypt2(new byte[]{},138));
if (optJSONArray != null) {
for (int i = 0; i < optJSONArray.length(); i++) {
AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
// optJSONObject returns null for an entry that is not an object, yet the new ExposeTagInfo is
// still added, so the list keeps one element per array slot.
exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
}
}
}
private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},2), extraDisplayInfo.exposeTagInfoList);
return json;
}

}
