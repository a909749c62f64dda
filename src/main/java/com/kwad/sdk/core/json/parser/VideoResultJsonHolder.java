/*
 * Maps a VideoAdResult, a code and message plus a video URL, three identifiers and extra data, to
 * and from a JSONObject. parseJson casts the model and reads each field with opt calls. toJson
 * casts it and writes only fields holding a value into a given or new object. The helpers share no
 * state.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.video.report.data.VideoAdResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VideoResultJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        parseVideoResult((VideoAdResult) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildVideoResultJson((VideoAdResult) target, json);
    }

    private static void parseVideoResult(VideoAdResult target, JSONObject json) {
        // A null source returns without touching the target.
        if (json == null) {
            return;
        }
        // The code defaults to 0 when absent or not numeric, the same value the builder omits.
        target.code = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 100));
        target.msg = json.optString(StringDecoder.decodeBytes(new byte[]{}, 123));
        // A JSON null message arrives from optString as the text null and is stored as an empty
        // string; videoUrl and extraData get the same treatment.
        if (JSONObject.NULL.toString().equals(target.msg)) {
            target.msg = "";
        }
        target.videoUrl = json.optString(StringDecrypt.decrypt2(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(target.videoUrl)) {
            target.videoUrl = "";
        }
        target.llsid = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 93));
        target.creativeId = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 39));
        target.posId = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 161));
        target.extraData = json.optString(StringDecrypt.decrypt2(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(target.extraData)) {
            target.extraData = "";
        }
    }

    private static JSONObject buildVideoResultJson(VideoAdResult target, JSONObject json) {
        // Creates an output object only when the caller passes none.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero code is left out; for example a result with code 0 and msg "ok", with no other
        // field set, produces only the message entry.
        if (target.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 185), target.code);
        }
        if (target.msg != null && !target.msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 116), target.msg);
        }
        if (target.videoUrl != null && !target.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 49), target.videoUrl);
        }
        if (target.llsid != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 208), target.llsid);
        }
        if (target.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 92), target.creativeId);
        }
        if (target.posId != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 168), target.posId);
        }
        if (target.extraData != null && !target.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 25), target.extraData);
        }
        // Returns the object written into, either the caller's or the new one.
        return json;
    }
}
