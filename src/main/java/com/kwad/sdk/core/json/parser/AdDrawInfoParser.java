/*
 * Maps the single video sound type setting of an ad draw info model to and from JSON, with the
 * same cast-and-delegate shape as the other parsers here.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdInfo.AdDrawInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdInfo.AdDrawInfo) model, object);
    }

    private static void readFields(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json != null) {
            // A missing or non-numeric value reads as 0.
            adDrawInfo.videoSoundType = json.optInt(StringDecoder.decodeBytes(new byte[0], 29));
        }
    }

    private static JSONObject writeFields(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adDrawInfo.videoSoundType;
        // Zero is skipped on write, which matches the 0 that optInt yields for an absent key; a
        // non-zero value such as 2 is added.
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 209), videoSoundType);
        }
        return json;
    }
}
