/*
 * Turns a JSON array of objects into the items list of a NamedItemList and writes that list back
 * out. Reading builds one NamedItemInfo per array element by calling that item's own parseJson.
 * Writing hands the whole list to JsonUtils under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.item.data.model.NamedItemInfo;
import com.kwad.sdk.item.data.model.NamedItemList;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((NamedItemList) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((NamedItemList) jsonModel, jSONObject);
    }

    private static void readFromJson(NamedItemList namedItemList, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced before the array is looked up, so a missing array yields an
            // empty list rather than leaving null or the old items.
            namedItemList.items = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt(new byte[]{}, 95));
            if (optJSONArray != null) {
                // An entry is added on every pass, so three elements give three items.
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to parseJson.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    NamedItemInfo namedItemInfo = new NamedItemInfo();
                    namedItemInfo.parseJson(optJSONArray.optJSONObject(i));
                    namedItemList.items.add(namedItemInfo);
                }
            }
        }
    }

    private static JSONObject writeToJson(NamedItemList namedItemList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields, the list is written with no null or empty check.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 192), namedItemList.items);
        return jSONObject;
    }
}
