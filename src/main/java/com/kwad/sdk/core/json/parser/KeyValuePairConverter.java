/*
 * Converts a KeyValuePair of a string key and an int value to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kv.store.model.KeyValuePair;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class KeyValuePairConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        // Throws ClassCastException if the model is not a KeyValuePair.
        readFields((KeyValuePair)jsonModel, jsonObject);
    }
    @Override
    public final org.json.JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((KeyValuePair)paramJsonModel, paramJSONObject);}
    private static void readFields(KeyValuePair paramKeyValuePair, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            return;
        paramKeyValuePair.key = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 214));
        // A JSON null under this entry comes back from optString as the text "null", which is
        // mapped to "" so the key reads as empty.
        if (JSONObject.NULL.toString().equals(paramKeyValuePair.key))
            paramKeyValuePair.key = "";
        paramKeyValuePair.value = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 44));
    }
    private static org.json.JSONObject writeFields(KeyValuePair paramKeyValuePair, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        // An empty or null key and a zero value are both omitted, so a pair of "" and 0 writes
        // nothing and returns the target as given.
        if ((paramKeyValuePair.key != null) && (!paramKeyValuePair.key.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 64), paramKeyValuePair.key);
        if (paramKeyValuePair.value != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 161), paramKeyValuePair.value);
        return paramJSONObject;
    }
}
