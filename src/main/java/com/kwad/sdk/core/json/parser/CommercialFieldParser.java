/*
 * Converts a commercial field event, a name string paired with a value string, to and from JSON,
 * using the cast-and-delegate pattern shared by these parsers. Reading turns an absent key, a JSON
 * null or the literal text null into an empty string. Writing adds only strings that are neither
 * null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.material.CommercialFieldEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CommercialFieldParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((CommercialFieldEvent) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((CommercialFieldEvent) model, object);
    }

    /**
     * A null source returns at once and leaves both fields untouched.
     */
    private static void readFields(CommercialFieldEvent commercialFieldEvent, JSONObject json) {
        if (json != null) {
            commercialFieldEvent.fieldName = json.optString(StringDecoder.decodeBytes(new byte[0], 36));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(commercialFieldEvent.fieldName)) {
                commercialFieldEvent.fieldName = "";
            }
            // The value is cleaned up independently of the name, so a source with a name but no
            // value yields that name and an empty value.
            commercialFieldEvent.fieldValue = json.optString(StringDecoder.decodeBytes(new byte[0], 109));
            if (JSONObject.NULL.toString().equals(commercialFieldEvent.fieldValue)) {
                commercialFieldEvent.fieldValue = "";
            }
        }
    }

    private static JSONObject writeFields(CommercialFieldEvent commercialFieldEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String fieldName = commercialFieldEvent.fieldName;
        if (!(fieldName == null || fieldName.equals(""))) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 167), commercialFieldEvent.fieldName);
        }
        String fieldValue = commercialFieldEvent.fieldValue;
        // Name and value are written independently, so a field with an empty name but the value
        // "5" adds only the value key.
        if (!(fieldValue == null || fieldValue.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 145), commercialFieldEvent.fieldValue);
        }
        return json;
    }
}
