/*
 * Converts a commercial code event, made of a code string and a message string, to and from JSON.
 * Reading maps a missing key, a JSON null or the literal text null to an empty string. Writing
 * omits any string that is null or empty, so empty and absent values are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.material.CommercialCodeEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CommercialCodeParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((CommercialCodeEvent) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((CommercialCodeEvent) model, object);
    }

    private static void readFields(CommercialCodeEvent commercialCodeEvent, JSONObject json) {
        if (json != null) {
            commercialCodeEvent.code = json.optString(StringDecoder.decodeBytes(new byte[0], 16));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(commercialCodeEvent.code)) {
                commercialCodeEvent.code = "";
            }
            // The message gets the same null-to-empty cleanup as the code, so neither field is
            // left holding the text null after a parse.
            commercialCodeEvent.message = json.optString(StringDecrypt.decrypt2(new byte[0], 137));
            if (JSONObject.NULL.toString().equals(commercialCodeEvent.message)) {
                commercialCodeEvent.message = "";
            }
        }
    }

    private static JSONObject writeFields(CommercialCodeEvent commercialCodeEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String code = commercialCodeEvent.code;
        // Null is tested before equals is called, so the check never dereferences null; a code
        // that is null or empty adds nothing.
        if (!(code == null || code.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 172), commercialCodeEvent.code);
        }
        String message = commercialCodeEvent.message;
        if (!(message == null || message.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 141), commercialCodeEvent.message);
        }
        return json;
    }
}
