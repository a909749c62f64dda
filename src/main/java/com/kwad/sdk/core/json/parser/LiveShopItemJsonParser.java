/*
 * Converts a TKAdLiveShopItemInfo between JSON and its four text fields: item id, image URL, title
 * and price. parseJson and toJson cast the generic model and delegate to static helpers. Each
 * field is read with optString and normalised, so a missing key or JSON null gives an empty
 * string. The writer skips empty or null fields, so a field that reads as "" is never written
 * back. Price is kept as text and is not parsed as a number.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class LiveShopItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of another class makes this cast throw ClassCastException.
        readFromJson((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    /**
     * A null object keeps all four fields unchanged. Otherwise each field is overwritten, with ""
     * when its key is absent.
     */
    private static void readFromJson(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 204));
            // A JSON null reaches here as the text "null" from optString and is replaced with "".
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
                tKAdLiveShopItemInfo.itemId = "";
            }
            tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 192));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
                tKAdLiveShopItemInfo.imageUrl = "";
            }
            tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 96));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
                tKAdLiveShopItemInfo.title = "";
            }
            tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 82));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
                tKAdLiveShopItemInfo.price = "";
            }
        }
    }

    private static JSONObject writeToJson(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // Fields are added into the supplied object when there is one, or into a new object, and
        // that object is returned either way.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each of the four checks stands alone; for instance, an item with only a title and price
        // adds just those two keys.
        if (!(tKAdLiveShopItemInfo.itemId == null || tKAdLiveShopItemInfo.itemId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 205), tKAdLiveShopItemInfo.itemId);
        }
        if (!(tKAdLiveShopItemInfo.imageUrl == null || tKAdLiveShopItemInfo.imageUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 94), tKAdLiveShopItemInfo.imageUrl);
        }
        if (!(tKAdLiveShopItemInfo.title == null || tKAdLiveShopItemInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 4), tKAdLiveShopItemInfo.title);
        }
        if (!(tKAdLiveShopItemInfo.price == null || tKAdLiveShopItemInfo.price.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 209), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}
