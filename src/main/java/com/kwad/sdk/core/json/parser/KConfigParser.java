/*
 * Maps a config model's int count and long timestamp to and from JSON, and writes each only when
 * it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.config.KConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class KConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((KConfig) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((KConfig) model, object);
    }

    private static void readFields(KConfig config, JSONObject json) {
        if (json != null) {
            config.count = json.optInt(StringDecrypt.decrypt2(new byte[0], 87));
            // optLong keeps the full 64-bit range for the timestamp; an absent key gives 0 for
            // either field.
            config.timestamp = json.optLong(StringDecoder.decodeBytes(new byte[0], 105));
        }
    }

    private static JSONObject writeFields(KConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int count = config.count;
        // A count of 0 is left out, which matches what optInt returns for a missing key.
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 51), count);
        }
        long timestamp = config.timestamp;
        // The int literal 0 is widened to long for the comparison, so only a timestamp of exactly
        // 0 is skipped.
        if (timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 183), timestamp);
        }
        return json;
    }
}
