/*
 * Converts AdMatrixInfo.AggregationCardInfo to and from JSON, with parseJson and toJson each
 * casting the model and delegating to a private helper. The two int fields default to 0 on read
 * and are written only when non-zero. intervalTime has its own fallback on read and is therefore
 * always written.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildAggregationCardInfoJson((AdMatrixInfo.AggregationCardInfo) object, json);
    }

    private static void parseAggregationCardInfo(AdMatrixInfo.AggregationCardInfo object, JSONObject json) {
        if (json == null) return;
        object.changeTime = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 224));
        object.maxTimesPerDay = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 147));
        // The fallback is built by new Long(String) on every call, even when the key is present,
        // and throws NumberFormatException if the decoded text is not a decimal number. It is used
        // only when the key is absent or its value is not numeric.
        object.intervalTime = json.optLong(StringDecrypt.decrypt(new byte[]{}, 190), new Long(StringDecoder.decodeBytes(new byte[]{}, 169)));
    }

    private static JSONObject buildAggregationCardInfoJson(AdMatrixInfo.AggregationCardInfo object, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (object.changeTime != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 201), object.changeTime);
        }
        if (object.maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 185), object.maxTimesPerDay);
        }
        // Written even when 0, since leaving it out would make a later parse pick up the fallback
        // instead of 0.
        JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 171), object.intervalTime);
        return json;
    }
}
