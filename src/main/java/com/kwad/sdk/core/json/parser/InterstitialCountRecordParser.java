/*
 * Converts an InterstitialCountRecord between its object form and a JSONObject, covering a long
 * timestamp and two int counters. parseJson and toJson cast the model and forward to static
 * helpers. Each JSON key is obtained from a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.interstitial.record.InterstitialCountRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialCountRecordParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialCountRecord) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((InterstitialCountRecord) model, jSONObject);
    }

    /**
     * Null input leaves all three fields as they were. A present object overwrites each one, with
     * 0 for any missing key.
     */
    private static void parseFields(InterstitialCountRecord record, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        record.timestamp = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 173));
        record.count = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 250));
        record.secondaryCount = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 179));
    }

    private static JSONObject toJsonFields(InterstitialCountRecord record, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when non-zero. For example, a record with timestamp 0, count
        // 3 and secondaryCount 0 contributes a single entry.
        if (record.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 115), record.timestamp);
        }
        if (record.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 226), record.count);
        }
        if (record.secondaryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 148), record.secondaryCount);
        }
        return jSONObject;
    }
}
