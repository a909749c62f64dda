/*
 * Moves the name and value strings of a NamedItemInfo into and out of a JSONObject, casting the
 * generic model in parseJson and toJson before calling static helpers. Reading gives "" for a
 * missing key or JSON null, and writing drops empty or null strings, so an unset field stays out
 * of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.item.data.model.NamedItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NamedItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((NamedItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((NamedItemInfo) jsonModel, jSONObject);
    }

    /**
     * Both fields are replaced when the object is present; a null object changes nothing.
     */
    private static void readFromJson(NamedItemInfo namedItemInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            namedItemInfo.name = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 57));
            // The text "null" from optString stands for a JSON null here and is mapped to "".
            if (JSONObject.NULL.toString().equals(namedItemInfo.name)) {
                namedItemInfo.name = "";
            }
            namedItemInfo.value = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 46));
            if (JSONObject.NULL.toString().equals(namedItemInfo.value)) {
                namedItemInfo.value = "";
            }
        }
    }

    private static JSONObject writeToJson(NamedItemInfo namedItemInfo, JSONObject jSONObject) {
        // A null target makes a new object; a given one is filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An item named "" with a value of "x" writes only the value key.
        if (!(namedItemInfo.name == null || namedItemInfo.name.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 102), namedItemInfo.name);
        }
        if (!(namedItemInfo.value == null || namedItemInfo.value.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 179), namedItemInfo.value);
        }
        return jSONObject;
    }
}
