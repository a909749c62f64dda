/*
 * Reads and writes the single enableShake flag of StatusInfo.NativeAdStyleControl as JSON for
 * JsonParser2, with parseJson going through readFields and toJson through writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((StatusInfo.NativeAdStyleControl) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((StatusInfo.NativeAdStyleControl) obj, json);
    }

    private static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // The one-argument optBoolean yields false when the key is absent or its value is neither
        // a boolean nor a "true"/"false" string.
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 240));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false leaves the key out, which matches the default that
        // optBoolean returns on read.
        if (nativeAdStyleControl.enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 212), nativeAdStyleControl.enableShake);
        }
        return json;
    }
}
