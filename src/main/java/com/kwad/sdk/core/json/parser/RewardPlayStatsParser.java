/*
 * Maps a reward play statistics record to and from org.json: a long id and an int play count.
 * parseJson copies both from a JSONObject into the record. toJson writes them into the given
 * JSONObject, or a fresh one, and returns it. Both methods delegate to static helpers and share no
 * state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.play.RewardPlayStats;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardPlayStatsParser implements JsonParser2<com.kwad.components.ad.reward.play.RewardPlayStats> {
    @Override
    public final void parseJson(com.kwad.components.ad.reward.play.RewardPlayStats jsonModel, JSONObject jsonObject) {
        readFields(jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.components.ad.reward.play.RewardPlayStats jsonModel, JSONObject jsonObject) {
        return writeFields(jsonModel, jsonObject);
    }

    private static void readFields(com.kwad.components.ad.reward.play.RewardPlayStats rewardPlayStats, JSONObject jSONObject) {
        // Null input returns at once and keeps the record's existing values.
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key, which is the same value
        // writeFields leaves out.
        rewardPlayStats.statsId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 111));
        rewardPlayStats.playCount = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 93));
    }

    private static JSONObject writeFields(com.kwad.components.ad.reward.play.RewardPlayStats rewardPlayStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are skipped. A record with statsId 0 and playCount 0 is written as an empty
        // object, and reading that object gives 0 and 0 again.
        if (rewardPlayStats.statsId != 0) {
            JsonUtils.putValue(jSONObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 223), rewardPlayStats.statsId);
        }
        if (rewardPlayStats.playCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 44), rewardPlayStats.playCount);
        }
        return jSONObject;
    }
}
