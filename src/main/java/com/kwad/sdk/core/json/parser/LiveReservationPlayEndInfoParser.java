/*
 * Moves the two button titles of a live reservation play-end record between a model object and
 * JSON. parseJson and toJson cast the model to its nested type and call readFields or writeFields.
 * Reading supplies a decoded fallback text when a key is missing, and writing calls putValue for
 * both titles with no empty check, unlike the numeric parsers that skip zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // Throws ClassCastException for any other model type.
        readFields((LiveReservationPlayEndInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((LiveReservationPlayEndInfo) jsonElement, element);
    }

    private static void readFields(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        // With a null object both titles keep their current values.
        if (json != null) {
            // optString returns the second argument only when the key is absent, so a present key
            // always wins over the fallback.
            liveReservationPlayEndInfo.detailBtnTitle = json.optString(StringDecoder.decodeBytes(new byte[]{}, 250), new String(StringDecoder.decodeBytes(new byte[]{}, 253)));
            liveReservationPlayEndInfo.reservationBtnTitle = json.optString(StringDecrypt.decrypt2(new byte[]{}, 26), new String(StringDecrypt.decrypt2(new byte[]{}, 186)));
        }
    }

    private static JSONObject writeFields(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // putValue is called even when the title is null or empty, so neither case is filtered
        // here.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 141), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 122), liveReservationPlayEndInfo.reservationBtnTitle);
        return json;
    }
}
