/*
 * Copies an AdLogs.AdLogResult's integer code and text message between the model and a JSONObject,
 * in both directions. parseJson and toJson cast the generic JsonModel and hand it to private
 * static helpers that do the field work.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.adlog.AdLogs;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdLogResultJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdLogs.AdLogResult) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((AdLogs.AdLogResult) toTransform, result);
    }
    
private static void parseFields(AdLogs.AdLogResult adLogResult, JSONObject json) {
if (json == null) {
return;
}
// optInt yields 0 when the key is absent or not numeric, so 0 means "no code" and is the value
// writeFields skips.
adLogResult.code = json.optInt(StringDecoder.decodeBytes(new byte[]{},133));
adLogResult.msg = json.optString(StringDecrypt.decrypt2(new byte[]{},208));
// optString returns a JSON null as the text "null"; mapping it to "" makes a null message look the
// same as a missing one.
if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
adLogResult.msg = "";
}
}
private static JSONObject writeFields(AdLogs.AdLogResult adLogResult, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (adLogResult.code != 0) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},55), adLogResult.code);
}
if (adLogResult.msg != null && !adLogResult.msg.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},83), adLogResult.msg);
}
return json;
}

}
