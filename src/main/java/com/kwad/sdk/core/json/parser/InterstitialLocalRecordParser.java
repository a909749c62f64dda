/*
 * Translates an InterstitialLocalRecord's timestamp and count to and from JSON, with every key
 * taken from StringDecrypt.decrypt2 at run time. The interface methods only cast the model and
 * call the static helpers, so the wrong model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.local.InterstitialLocalRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialLocalRecordParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialLocalRecord) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((InterstitialLocalRecord) model, jSONObject);
    }

    /**
     * A null object means nothing is read. Otherwise both fields are overwritten, and missing keys
     * become 0.
     */
    private static void parseFields(InterstitialLocalRecord record, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        record.timestamp = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 170));
        record.count = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 201));
    }

    private static JSONObject toJsonFields(InterstitialLocalRecord record, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero fields are skipped. For example, timestamp 1500 with count 0 adds only the
        // timestamp entry to the object.
        if (record.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 119), record.timestamp);
        }
        if (record.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 112), record.count);
        }
        return jSONObject;
    }
}
