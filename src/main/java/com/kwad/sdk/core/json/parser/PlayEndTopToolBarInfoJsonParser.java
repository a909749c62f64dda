/*
 * Moves the two strings of AdStyleInfo.PlayEndInfo.EndTopToolBarInfo, a call-button description
 * and a reward icon URL, between the model and a JSONObject. parseFields turns missing or
 * JSON-null values into "", and writeFields writes only non-empty ones, so across a round trip an
 * empty field and an absent field are treated the same.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PlayEndTopToolBarInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) toTransform, result);
    }
    
private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
// With no JSON object, both fields keep their previous values.
if (json == null) {
return;
}
endTopToolBarInfo.callButtonDescription = json.optString(StringDecoder.decodeBytes(new byte[]{},157));
// optString returns "null" for a JSON null; this line and the one for the icon URL replace it with
// "".
if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
endTopToolBarInfo.callButtonDescription = "";
}
endTopToolBarInfo.rewardIconUrl = json.optString(StringDecrypt.decrypt2(new byte[]{},98));
if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
endTopToolBarInfo.rewardIconUrl = "";
}
}
private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (endTopToolBarInfo.callButtonDescription != null && !endTopToolBarInfo.callButtonDescription.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},216), endTopToolBarInfo.callButtonDescription);
}
if (endTopToolBarInfo.rewardIconUrl != null && !endTopToolBarInfo.rewardIconUrl.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},10), endTopToolBarInfo.rewardIconUrl);
}
return json;
}

}
