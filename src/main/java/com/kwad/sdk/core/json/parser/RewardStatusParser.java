/*
 * Reads and writes the int status field of n.a as JSON for JsonParser2, with parseJson going
 * through readFields and toJson through writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.k.n;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((n.a) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((n.a) obj, json);
    }

    private static void readFields(n.a statusInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        statusInfo2.status = json.optInt(StringDecoder.decodeBytes(new byte[0], 10), 0);
    }

    private static JSONObject writeFields(n.a statusInfo2, JSONObject json) {
        // Without a target object, a new JSONObject is created and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 counts as unset and adds no key; status 2 adds one entry with value 2.
        if (statusInfo2.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 192), statusInfo2.status);
        }
        return json;
    }
}
