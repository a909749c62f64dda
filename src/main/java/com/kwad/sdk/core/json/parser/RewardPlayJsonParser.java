/*
 * Reads and writes the single boolean flag yU of t.a against a JSONObject; the public methods cast
 * the model and hand off to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.k.t;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardPlayJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((t.a) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((t.a) model, json);
    }

    /**
     * A null object returns before yU changes; otherwise a missing key reads as false.
     */
    private static void parseFields(t.a obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.yU = json
                .optBoolean(StringDecoder.decodeBytes(new byte[0], 4));
    }

    private static JSONObject buildJson(t.a obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so a false flag leaves no entry in the output.
        if (obj.yU) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 142), obj.yU);
        }

        return json;
    }
}
