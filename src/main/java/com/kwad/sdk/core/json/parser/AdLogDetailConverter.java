/*
 * Reads and writes the fields of an AdLogDetailInfo against a JSONObject. The two JsonParser2
 * methods cast the generic JsonModel and hand off to private static helpers. Parsing copies five
 * values with opt getters, so a missing key gives a default instead of throwing. Writing fills the
 * given object, or a new one, and returns it, leaving out a zero status or code and a blank
 * detail.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.record.AdLogDetailInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogDetailConverter implements JsonParser2 {

    /**
     * The cast throws ClassCastException if a JsonModel of any other type is passed in.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseAdLogDetail((AdLogDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toAdLogDetailJson((AdLogDetailInfo) jsonModel, json);
    }

    private static void parseAdLogDetail(final AdLogDetailInfo adLogDetail, final JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        adLogDetail.status =
                json.optInt(StringDecoder.decodeBytes(new byte[]{}, 102));
        adLogDetail.detail =
                json.optString(StringDecoder.decodeBytes(new byte[]{}, 159));
        // optString gives the text "null" for a JSON null value, so that text is turned back into
        // "" here.
        if (JSONObject.NULL.toString().equals(adLogDetail.detail)) {
            adLogDetail.detail = "";
        }
        adLogDetail.code =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 195));
        // When the key is absent or not numeric, the fallback is a decoded string parsed by new
        // Integer, which would throw NumberFormatException if that text were not a decimal
        // integer.
        adLogDetail.limit =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 33),
                        new Integer(StringDecoder.decodeBytes(new byte[]{}, 240)));
        adLogDetail.retryCount = json
                .optInt(StringDecoder.decodeBytes(new byte[]{}, 79), new Integer(StringDecoder.decodeBytes(new byte[]{}, 121)));
    }

    private static JSONObject toAdLogDetailJson(final AdLogDetailInfo adLogDetail, JSONObject json) {
        // A null argument gets a fresh object; otherwise the keys are added to the caller's
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogDetail.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 109),
                    adLogDetail.status);
        }
        String detail = adLogDetail.detail;
        if (detail != null && !detail.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 255),
                    adLogDetail.detail);
        }
        if (adLogDetail.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 100),
                    adLogDetail.code);
        }
        // Unlike the guarded fields above, limit and retryCount are written even when they are
        // zero.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 85),
                adLogDetail.limit);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 101),
                adLogDetail.retryCount);
        return json;
    }
}
