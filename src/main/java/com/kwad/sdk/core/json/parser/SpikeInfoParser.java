/*
 * Moves a product's time-limited sale figures, one long and two int counts, between
 * AdProductInfo.SpikeInfo and a JSONObject. parseJson and toJson cast the JsonModel and delegate
 * to private helpers. Zero acts as "unset": reading defaults absent keys to 0, and writing leaves
 * out zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SpikeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSpikeInfo((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves all three fields unchanged. Otherwise each one is overwritten,
     * becoming 0 when its key is missing or not numeric.
     */
    private static void parseSpikeInfo(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            spikeInfo.endTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 240));
            spikeInfo.soldStock = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 224));
            spikeInfo.originalStock = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 209));
        }
    }

    private static JSONObject toJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is emitted only when non-zero. A spike with soldStock 0 and
        // originalStock 50, for instance, writes just the originalStock key.
        if (spikeInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 63), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 171), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 205), spikeInfo.originalStock);
        }
        return jSONObject;
    }
}
