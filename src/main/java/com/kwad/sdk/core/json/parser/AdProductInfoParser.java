/*
 * Maps a product's display data between AdProductInfo and JSON; parseJson and toJson cast the
 * generic model and delegate to static helpers. Reading turns each string field's null marker into
 * an empty string and builds the coupon list from a JSON array. It then creates a SpikeInfo that
 * parses its own nested object. Writing mirrors this, leaving out null or empty strings while
 * always handing the coupon list and the SpikeInfo model to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an AdProductInfo.
        parseProductInfo((AdProductInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toProductInfoJson((AdProductInfo) jsonModel, jSONObject);
    }

    private static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jSONObject) {
        // A null source returns before anything is touched, so couponList and seckillInfo keep
        // whatever they held before.
        if (jSONObject == null) {
            return;
        }
        adProductInfo.icon = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 60));
        // optString renders a JSON null as the text null; comparing with JSONObject.NULL's string
        // form maps that to an empty string, the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced before the array is read, so a missing or non-array value leaves an
        // empty list rather than null or the previous entries.
        adProductInfo.couponList = new ArrayList();
        JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 153));
        if (jSONArray != null) {
            // Each index adds exactly one CouponInfo: an element that is not an object makes
            // optJSONObject return null, which is passed to parseJson, yet the entry is still
            // added, so an array of three elements of any kind gives three coupons.
            for (int i2 = 0; i2 < jSONArray.length(); ++i2) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(jSONArray.optJSONObject(i2));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // A new SpikeInfo is created even when the nested object is absent, in which case its
        // parseJson receives null.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 11)));
    }

    private static JSONObject toProductInfoJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Each string is written only when it is neither null nor empty, matching the empty
        // default the reader leaves for a missing key.
        if (adProductInfo.icon != null && !adProductInfo.icon.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 129), adProductInfo.icon);
        }
        if (adProductInfo.name != null && !adProductInfo.name.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 169), adProductInfo.name);
        }
        if (adProductInfo.price != null && !adProductInfo.price.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 168), adProductInfo.price);
        }
        if (adProductInfo.originPrice != null && !adProductInfo.originPrice.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 224), adProductInfo.originPrice);
        }
        // The coupon list is passed whatever its size; how an empty list is stored depends on
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 119), adProductInfo.couponList);
        if (adProductInfo.volume != null && !adProductInfo.volume.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 128), adProductInfo.volume);
        }
        if (adProductInfo.rating != null && !adProductInfo.rating.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 165), adProductInfo.rating);
        }
        // The nested model is passed unconditionally, and putModel decides how it is serialized.
        JsonUtils.putModel(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 248), adProductInfo.seckillInfo);
        return jSONObject2;
    }
}
