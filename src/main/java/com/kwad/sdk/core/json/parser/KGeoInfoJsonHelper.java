/*
 * Maps KGeoInfo's latitude, longitude, range and rate between the model and a JSONObject. It uses
 * the same cast-and-delegate JsonParser2 pattern as the other helpers. Reading overwrites all four
 * fields, and writing leaves out any field that equals zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KGeoInfoJsonHelper implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((KGeoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((KGeoInfo) model, json);
    }

    private static void readFromJson(KGeoInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key, so an absent coordinate becomes
        // NaN, not 0.0.
        info.latitude = json.optDouble(StringDecoder.decodeBytes(new byte[0], 250));
        info.longitude = json.optDouble(StringDecoder.decodeBytes(new byte[0], 61));
        // optInt returns 0 for a missing or unreadable value and truncates fractions, so 2.9
        // becomes 2.
        info.range = json.optInt(StringDecoder.decodeBytes(new byte[0], 148));
        info.rate = json.optInt(StringDecoder.decodeBytes(new byte[0], 50));
    }

    private static JSONObject writeToJson(KGeoInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double latitude = info.latitude;
        // NaN != 0.0 is true, so a NaN read from an incomplete object still reaches putValue. A
        // coordinate of exactly 0.0 is dropped and reads back as NaN.
        if (latitude != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 227), latitude);
        }
        double longitude = info.longitude;
        if (longitude != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 156), longitude);
        }
        int range = info.range;
        if (range != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 203), range);
        }
        int rate = info.rate;
        if (rate != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 239), rate);
        }
        return json;
    }
}
