/*
 * Serializes an InterstitialRecord's timestamp and count into a JSONObject and reads them back,
 * using keys from decoder calls evaluated on each call. Both interface methods cast the generic
 * model before delegating, so only that record type may be passed.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.interstitial.record.InterstitialRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialRecordParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialRecord) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((InterstitialRecord) model, jSONObject);
    }

    /**
     * A null object is ignored. Otherwise timestamp and count are replaced, with 0 for keys that
     * are absent.
     */
    private static void parseFields(InterstitialRecord record, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        record.timestamp = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 102));
        record.count = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 207));
    }

    private static JSONObject toJsonFields(InterstitialRecord record, JSONObject jSONObject) {
        // A caller-supplied object is filled and returned as is, so several models can write into
        // one JSONObject. A null gets a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-zero values are added, so a record with both fields at 0 adds no entries.
        if (record.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 122), record.timestamp);
        }
        if (record.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 168), record.count);
        }
        return jSONObject;
    }
}
