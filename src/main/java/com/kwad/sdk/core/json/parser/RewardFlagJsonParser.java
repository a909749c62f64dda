/*
 * Serializes the one boolean of f.a to and from JSON. Parsing reads it with optBoolean, and
 * writing adds it only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.k.f;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast fails with ClassCastException for any other model type.
        parseFields((f.a) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((f.a) model, json);
    }

    private static void parseFields(f.a result, JSONObject json) {
        if (json == null) {
            return;
        }

        // optBoolean returns false for a missing key, so an absent key and an explicit false both
        // read as false.
        result.yK = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 150));
    }

    private static JSONObject writeFields(f.a result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // False is left out. The output then stays empty, yet it still parses back to false.
        if (result.yK) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 140), result.yK);
        }

        return json;
    }
}
