/*
 * Converts VideoPlayStats, with its load, buffer, play and video durations, block count, video
 * URL, three identifiers and extra data, to and from a JSONObject. The interface methods cast the
 * model and delegate to stateless private workers. Parsing overwrites every listed field of the
 * target from the JSON, while building adds only the fields that hold a value.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.video.report.data.VideoPlayStats;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VideoPlayStatsJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        parseVideoPlayStats((VideoPlayStats) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildVideoPlayStatsJson((VideoPlayStats) target, json);
    }

    private static void parseVideoPlayStats(VideoPlayStats target, JSONObject json) {
        // A null source is ignored, so the target keeps the values it had.
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 for absent or non-numeric keys, so every duration, count and
        // identifier defaults to 0.
        target.loadDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 169));
        target.bufferDuration = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 187));
        target.playDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 18));
        target.videoDuration = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 144));
        target.blockCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 233));
        target.videoUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 208));
        // optString returns the text null for a JSON null; it is cleared to an empty string here
        // and for extraData below.
        if (JSONObject.NULL.toString().equals(target.videoUrl)) {
            target.videoUrl = "";
        }
        target.llsid = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 78));
        target.creativeId = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 85));
        target.posId = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 5));
        target.extraData = json.optString(StringDecoder.decodeBytes(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(target.extraData)) {
            target.extraData = "";
        }
    }

    private static JSONObject buildVideoPlayStatsJson(VideoPlayStats target, JSONObject json) {
        // Without a caller-supplied object a new one is created; a supplied object is filled in
        // place.
        if (json == null) {
            json = new JSONObject();
        }
        // Numbers are written only when not 0 and strings only when non-null and non-empty; for
        // example stats with only playDuration set to 1500 yield an object with that single entry.
        if (target.loadDuration != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 156), target.loadDuration);
        }
        if (target.bufferDuration != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 89), target.bufferDuration);
        }
        if (target.playDuration != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 1), target.playDuration);
        }
        if (target.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 121), target.videoDuration);
        }
        if (target.blockCount != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 82), target.blockCount);
        }
        if (target.videoUrl != null && !target.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 152), target.videoUrl);
        }
        if (target.llsid != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 234), target.llsid);
        }
        if (target.creativeId != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 3), target.creativeId);
        }
        if (target.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 107), target.posId);
        }
        if (target.extraData != null && !target.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 100), target.extraData);
        }
        // The same object that was written into is returned, so a caller passing its own
        // JSONObject gets that instance back with the new keys merged in.
        return json;
    }
}
