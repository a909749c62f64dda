/*
 * Serialises a KeyValuePair's key and value strings to and from a JSONObject. parseJson and toJson
 * cast the model and forward it to static helpers. Reading sets each field from its key and
 * defaults to an empty string, and writing puts only non-empty fields, so a pair with an empty key
 * and value adds no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValuePair;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((KeyValuePair) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((KeyValuePair) jsonModel, jSONObject);
    }

    /**
     * Nothing is changed when the object is null; otherwise both fields are replaced.
     */
    private static void readFromJson(KeyValuePair keyValuePair, JSONObject jSONObject) {
        if (jSONObject != null) {
            keyValuePair.key = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 9));
            // optString returns "null" for a JSON null, so that text is treated as an empty key.
            if (JSONObject.NULL.toString().equals(keyValuePair.key)) {
                keyValuePair.key = "";
            }
            keyValuePair.value = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 77));
            if (JSONObject.NULL.toString().equals(keyValuePair.value)) {
                keyValuePair.value = "";
            }
        }
    }

    private static JSONObject writeToJson(KeyValuePair keyValuePair, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is checked on its own, so a pair with only a value still writes that value.
        if (!(keyValuePair.key == null || keyValuePair.key.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 80), keyValuePair.key);
        }
        if (!(keyValuePair.value == null || keyValuePair.value.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 172), keyValuePair.value);
        }
        return jSONObject;
    }
}
