/*
 * Reads and writes the two int settings of a NetworkConfigItem.ItemConfig as JSON. parseJson and
 * toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class ItemConfigJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        readFields((com.kwad.sdk.core.config.item.NetworkConfigItem.ItemConfig) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.core.config.item.NetworkConfigItem.ItemConfig) model, json);
    }

    private static void readFields(com.kwad.sdk.core.config.item.NetworkConfigItem.ItemConfig obj, org.json.JSONObject jSONObject) {
        // With a null object, both settings keep their current values.
        if (jSONObject != null) {

            // The fallback comes from parsing a decoded string with new Integer. optInt uses it
            // when the key is missing or the value isn't numeric, and a non-numeric string there
            // throws NumberFormatException.
            obj.primarySetting = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 45),
                    new Integer(StringDecoder.decode(new byte[]{}, 232)).intValue());

            obj.secondarySetting = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 115),
                    new Integer(StringDecoder.decode(new byte[]{}, 76)).intValue());

        }
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.core.config.item.NetworkConfigItem.ItemConfig obj, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new org.json.JSONObject();
        }
        // Both settings are always written, zeros included, unlike the skip-if-zero rule used by
        // the other parsers here.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 154), obj.primarySetting);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), obj.secondarySetting);
        return jSONObject;
    }
}
