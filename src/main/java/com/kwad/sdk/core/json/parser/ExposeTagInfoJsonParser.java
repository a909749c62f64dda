/*
 * Converts the single text field of an AdStyleInfo.ExposeTagInfo to and from JSON. toJson adds to
 * the given JSONObject, or creates one when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ExposeTagInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((AdStyleInfo.ExposeTagInfo) toTransform, result);
    }
    
private static void parseFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
if (json == null) {
return;
}
exposeTagInfo.text = json.optString(StringDecrypt.decrypt2(new byte[]{},87));
// Replaces the "null" text that optString gives for a JSON null with "", so callers see "" rather
// than "null".
if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
exposeTagInfo.text = "";
}
}
private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (exposeTagInfo.text != null && !exposeTagInfo.text.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},121), exposeTagInfo.text);
}
return json;
}

}
