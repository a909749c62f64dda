/*
 * Maps a fullscreen record's long duration and int position to and from JSON. parseJson and toJson
 * cast the model and delegate to readFields and writeFields. Each value is written only when
 * nonzero, and reading a missing key gives 0, so zero and absent are the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // A model of another class fails here with ClassCastException.
        readFields((FullscreenInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((FullscreenInfo) jsonElement, element);
    }

    private static void readFields(FullscreenInfo fullscreenInfo, JSONObject json) {
        if (json != null) {
            // duration is read with optLong, so it keeps a full 64-bit value, and a missing or
            // non-numeric value becomes 0.
            fullscreenInfo.duration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 74));
            fullscreenInfo.position = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 15));
        }
    }

    private static JSONObject writeFields(FullscreenInfo fullscreenInfo, JSONObject json) {
        // A null target means a new object is created and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // duration 0 with position 3 produces an object holding only the position key.
        if (fullscreenInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 244), fullscreenInfo.duration);
        }
        if (fullscreenInfo.position != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 238), fullscreenInfo.position);
        }
        return json;
    }
}
