/*
 * Maps a reward playback record's duration and count to and from JSON, through casting entry
 * points that call readFields and writeFields. playDuration has a decoded default on read and is
 * always written. playCount follows the rule that a zero value is not written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.reward.model.RewardPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardPlayInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // ClassCastException if the model is not a RewardPlayInfo.
        readFields((RewardPlayInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((RewardPlayInfo) jsonElement, element);
    }

    private static void readFields(RewardPlayInfo rewardPlayInfo, JSONObject json) {
        if (json != null) {
            // The fallback is parsed from decoded text with new Integer before optInt runs, so it
            // is computed even when the key exists, and text that is not an integer throws
            // NumberFormatException.
            rewardPlayInfo.playDuration = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 144), new Integer(StringDecoder.decodeBytes(new byte[]{}, 249)).intValue());
            rewardPlayInfo.playCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 73));
        }
    }

    private static JSONObject writeFields(RewardPlayInfo rewardPlayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when 0, so a zero duration is kept as a key rather than dropped.
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 214), rewardPlayInfo.playDuration);
        // A playCount of 0 is left out of the object.
        if (rewardPlayInfo.playCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 46), rewardPlayInfo.playCount);
        }
        return json;
    }
}
