/*
 * Maps a reward track statistics record to and from org.json: a long id and an int track count.
 * parseJson copies the values out of a JSONObject into the record. toJson adds them to the given
 * JSONObject, or a new one, and returns it. The public methods only delegate to static helpers, so
 * the class keeps no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.track.RewardTrackStats;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardTrackStatsParser implements JsonParser2<com.kwad.components.ad.reward.track.RewardTrackStats> {
    @Override
    public final void parseJson(com.kwad.components.ad.reward.track.RewardTrackStats jsonModel, JSONObject jsonObject) {
        readFields(jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.components.ad.reward.track.RewardTrackStats jsonModel, JSONObject jsonObject) {
        return writeFields(jsonModel, jsonObject);
    }

    private static void readFields(com.kwad.components.ad.reward.track.RewardTrackStats rewardTrackStats, JSONObject jSONObject) {
        // With a null source nothing is read, and the record keeps whatever it held.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric keys read as 0 through optLong and optInt.
        rewardTrackStats.statsId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 245));
        rewardTrackStats.trackCount = jSONObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 198));
    }

    private static JSONObject writeFields(com.kwad.components.ad.reward.track.RewardTrackStats rewardTrackStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are written. For example, statsId 7 with trackCount 0 puts just one
        // key into the object, and the absent count later reads back as 0.
        if (rewardTrackStats.statsId != 0) {
            JsonUtils.putValue(jSONObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[0], 198), rewardTrackStats.statsId);
        }
        if (rewardTrackStats.trackCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 247), rewardTrackStats.trackCount);
        }
        return jSONObject;
    }
}
