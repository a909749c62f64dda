/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON: text fields, a
 * booked-user count, two display flags, a list of URL strings and a nested
 * LiveReservationPlayEndInfo. Reading uses opt getters, so missing keys give "", 0, false or an
 * empty list. Writing drops empty strings, zero and false, but always writes the list and the
 * nested model. Both helpers work on the JSONObject they are handed, or on a new one when it is
 * null.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.title = json.optString(StringDecoder.decodeBytes(new byte[]{}, 100));

        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }

        info.userHeadUrl = json.optString(StringDecrypt.decrypt2(new byte[]{}, 225));

        if (JSONObject.NULL.toString().equals(info.userHeadUrl)) {
            info.userHeadUrl = "";
        }

        info.bookUserCount = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 92));

        info.liveStartTime = json.optString(StringDecrypt.decrypt2(new byte[]{}, 45));

        if (JSONObject.NULL.toString().equals(info.liveStartTime)) {
            info.liveStartTime = "";
        }

        info.displayWeakCard = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 48));

        // The list is rebuilt on each parse, so it is empty rather than null when the array key is
        // missing.
        info.bookUserUrlList = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 49));
        if (array != null) {

            for (int i = 0; i < array.length(); ++i) {
                // Each element is cast to String; an element of any other type, including a JSON
                // null, makes the cast throw ClassCastException and ends the parse.
                info.bookUserUrlList.add((String) array.opt(i));

            }
        }

        info.displayBookCount = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 7));

        // A new play-end object is always attached, and its own parseJson receives null when the
        // key is absent.
        info.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        info.playEndCard.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 76)));
    }

    private static JSONObject buildJson(AdMatrixInfo.MerchantLiveReservationInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 57), info.title);
        }

        if (info.userHeadUrl != null && !info.userHeadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 232), info.userHeadUrl);
        }

        if (info.bookUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 96), info.bookUserCount);
        }

        if (info.liveStartTime != null && !info.liveStartTime.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 40), info.liveStartTime);
        }

        // Only true is written, so a false flag is absent from the output and reads back as false
        // through optBoolean.
        if (info.displayWeakCard) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 79), info.displayWeakCard);
        }

        // Unlike the fields above, the URL list is written with no empty check.
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 224), info.bookUserUrlList);

        if (info.displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 125), info.displayBookCount);
        }

        JsonUtils.putJsonModel(json, StringDecrypt.decrypt2(new byte[]{}, 176), info.playEndCard);
        return json;
    }
}
