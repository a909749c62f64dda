/*
 * Converts an ItemListInfo model, an int type plus a list of KeyValuePair entries, to and from a
 * JSONObject. Each pair reads itself through its own parseJson. Reading always rebuilds the list
 * from the array, and writing skips a zero type but always hands the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.monitor.item.model.ItemListInfo;
import com.kwad.sdk.kv.store.model.KeyValuePair;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ItemListInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ItemListInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model unchanged. A missing type key reads as 0, and a missing array
     * leaves keyValuePairs empty, never null.
     */
    private static void readFields(ItemListInfo itemListInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            itemListInfo.type = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 127));
            itemListInfo.keyValuePairs = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 153));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    KeyValuePair keyValuePair = new KeyValuePair();
                    // A non-object array entry sends null to KeyValuePair.parseJson, and the pair
                    // is still added, so the list length matches the array length.
                    keyValuePair.parseJson(optJSONArray.optJSONObject(i));
                    itemListInfo.keyValuePairs.add(keyValuePair);
                }
            }
        }
    }

    private static JSONObject writeFields(ItemListInfo itemListInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A type of 0 is not written. Reading that output back gives 0 again through optInt's
        // default, so zero survives a round trip.
        if (itemListInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 179), itemListInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 168), itemListInfo.keyValuePairs);
        return jSONObject;
    }
}
