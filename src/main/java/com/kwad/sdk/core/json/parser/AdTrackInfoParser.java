/*
 * Converts a range record between JSON and its three int fields, start index, end index and count.
 * parseJson and toJson cast the generic model and hand off to readFields and writeFields, the only
 * places that touch the JSON. Reading fills the fields from the object, and writing puts back only
 * nonzero values, so after a round trip a zero field and an absent key look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.range.RangeInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // The cast throws ClassCastException if the model is not a RangeInfo.
        readFields((RangeInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((RangeInfo) jsonElement, element);
    }

    private static void readFields(RangeInfo rangeInfo, JSONObject json) {
        // A null object leaves every field with its previous value.
        if (json != null) {
            // optInt gives 0 when the key is missing or its value cannot be read as a number.
            rangeInfo.startIndex = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 61));
            rangeInfo.endIndex = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 79));
            rangeInfo.count = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 184));
        }
    }

    private static JSONObject writeFields(RangeInfo rangeInfo, JSONObject json) {
        if (json == null) {
            // With no target object a fresh one is built and returned, so callers may pass null.
            json = new JSONObject();
        }
        // Zero is skipped: startIndex 0, endIndex 5 and count 0 yield an object with only the
        // endIndex key.
        if (rangeInfo.startIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 30), rangeInfo.startIndex);
        }
        if (rangeInfo.endIndex != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 248), rangeInfo.endIndex);
        }
        if (rangeInfo.count != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 39), rangeInfo.count);
        }
        return json;
    }
}
