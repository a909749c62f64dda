/*
 * Serialises the two text fields and two int codes of RequestModel to JSON and reads them back for
 * JsonParser2; parseJson casts and calls readFields, and toJson casts and calls writeFields. Reads
 * fall back to empty strings and 0, and writes skip those same values. A model with only
 * primaryCode 3 set therefore produces a one-entry object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.request.model.RequestModel;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RequestModelParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        readFields((RequestModel) obj, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        return writeFields((RequestModel) obj, json);
    }

    private static void readFields(RequestModel model, JSONObject json) {
        // Null input leaves the model unchanged rather than clearing its fields.
        if (json == null) {
            return;
        }
        model.primaryText = json.optString(StringDecrypt.decrypt2(new byte[0], 33));
        // optString yields "" for a missing key and "null" for a JSON null, so after this check
        // primaryText is never null and never the text "null".
        if (JSONObject.NULL.toString().equals(model.primaryText)) {
            model.primaryText = "";
        }
        model.secondaryText = json.optString(StringDecrypt.decrypt2(new byte[0], 63));
        if (JSONObject.NULL.toString().equals(model.secondaryText)) {
            model.secondaryText = "";
        }
        model.primaryCode = json.optInt(StringDecrypt.decrypt2(new byte[0], 65));
        model.secondaryCode = json.optInt(StringDecrypt.decrypt2(new byte[0], 243));
    }

    private static JSONObject writeFields(RequestModel model, JSONObject json) {
        // A caller-supplied object receives the entries in place and is also the return value.
        if (json == null) {
            json = new JSONObject();
        }
        String primaryText = model.primaryText;
        if (primaryText != null && !primaryText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 22), model.primaryText);
        }
        String secondaryText = model.secondaryText;
        if (secondaryText != null && !secondaryText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 69), model.secondaryText);
        }
        if (model.primaryCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 199), model.primaryCode);
        }
        if (model.secondaryCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 166), model.secondaryCode);
        }
        return json;
    }
}
