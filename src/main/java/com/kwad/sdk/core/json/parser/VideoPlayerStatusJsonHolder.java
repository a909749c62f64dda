/*
 * Reads and writes the two fields of a VideoPlayerStatus, a player type and a player behavior,
 * against a JSONObject, casting the model and delegating to stateless private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        parseVideoPlayerStatus((VideoPlayerStatus) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildVideoPlayerStatusJson((VideoPlayerStatus) target, json);
    }

    private static void parseVideoPlayerStatus(VideoPlayerStatus target, JSONObject json) {
        // A null source leaves both fields unchanged.
        if (json == null) {
            return;
        }
        target.mVideoPlayerType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 172));
        // An absent or non-numeric behavior key falls back to an integer parsed from a decoded
        // string, not to 0.
        target.mVideoPlayerBehavior = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 106), new Integer(StringDecoder.decodeBytes(new byte[]{49}, 112)).intValue());
    }

    private static JSONObject buildVideoPlayerStatusJson(VideoPlayerStatus target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The type is omitted when 0, but the behavior is written on every call, so it is present
        // even when 0.
        if (target.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 95), target.mVideoPlayerType);
        }
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 167), target.mVideoPlayerBehavior);
        return json;
    }
}
