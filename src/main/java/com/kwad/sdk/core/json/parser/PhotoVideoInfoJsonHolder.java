/*
 * Copies the fields of a PhotoInfo.VideoInfo between the object and a JSONObject in both
 * directions. Each key string is produced at run time by a decoder call. Both interface methods
 * cast the untyped model and hand it to a stateless private static worker, so one instance can
 * serve any number of calls.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PhotoVideoInfoJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        // The cast throws ClassCastException if the model is not a PhotoInfo.VideoInfo.
        parseVideoInfo((PhotoInfo.VideoInfo) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) target, json);
    }

    private static void parseVideoInfo(PhotoInfo.VideoInfo target, JSONObject json) {
        // A null source returns at once, leaving every field of the target as it was rather than
        // resetting it.
        if (json == null) {
            return;
        }
        target.videoUrl = json.optString(StringDecrypt.decrypt2(new byte[]{}, 222));
        // optString returns the text null when the key holds JSON null, so that case, and a
        // literal "null" string, become an empty string; a missing key already yields an empty
        // string.
        if (JSONObject.NULL.toString().equals(target.videoUrl)) {
            target.videoUrl = "";
        }
        target.manifest = json.optString(StringDecrypt.decrypt2(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(target.manifest)) {
            target.manifest = "";
        }
        target.firstFrame = json.optString(StringDecrypt.decrypt2(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(target.firstFrame)) {
            target.firstFrame = "";
        }
        // The numeric opt calls give 0 when the key is absent or not numeric.
        target.duration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 235));
        target.size = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 152));
        target.width = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 175));
        target.height = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 115));
        // optDouble with no fallback gives NaN, not 0, for an absent or non-numeric key, so
        // leftRatio and topRatio can come out as NaN.
        target.leftRatio = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 50));
        target.topRatio = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 201));
        // widthRatio and heightRatio fall back to a decoded constant parsed as a double when the
        // key is absent.
        target.widthRatio = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 247), new Double(StringDecrypt.decrypt2(new byte[]{}, 216)).doubleValue());
        target.heightRatio = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 139), new Double(StringDecrypt.decrypt2(new byte[]{}, 7)).doubleValue());
    }

    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo target, JSONObject json) {
        // With no output object, a new one is made; otherwise keys are added to, and may
        // overwrite, the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings and numbers equal to 0 are left out, so the output holds only
        // fields with a value.
        if (target.videoUrl != null && !target.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 90), target.videoUrl);
        }
        if (target.manifest != null && !target.manifest.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 87), target.manifest);
        }
        if (target.firstFrame != null && !target.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 90), target.firstFrame);
        }
        if (target.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 176), target.duration);
        }
        if (target.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 82), target.size);
        }
        if (target.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 23), target.width);
        }
        if (target.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 179), target.height);
        }
        if (target.leftRatio != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 48), target.leftRatio);
        }
        if (target.topRatio != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 76), target.topRatio);
        }
        // The two size ratios skip the zero check and appear in every output, even when 0.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 213), target.widthRatio);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 255), target.heightRatio);
        return json;
    }
}
