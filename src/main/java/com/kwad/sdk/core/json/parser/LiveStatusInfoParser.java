/*
 * Converts a live-stream status record, holding a status code, two durations, watcher and like
 * counts and their display texts, to and from JSON. parseJson and toJson cast the model to
 * LiveStatusInfo and delegate to readFields and writeFields. Reading turns a JSON null in either
 * display text into an empty string. Writing leaves out empty texts and zero numbers, so a JSON
 * null, an empty text and a missing key all end up absent after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class LiveStatusInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // ClassCastException if the model is not a LiveStatusInfo.
        readFields((LiveStatusInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((LiveStatusInfo) jsonElement, element);
    }

    private static void readFields(LiveStatusInfo liveStatusInfo, JSONObject json) {
        // Nothing changes on a null object, and the fields keep their earlier values.
        if (json != null) {
            liveStatusInfo.status = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 147));
            // Durations are read as long and counts as int, and a missing or non-numeric value
            // becomes 0.
            liveStatusInfo.totalWatchingDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 215));
            liveStatusInfo.watchingUserCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 157));
            liveStatusInfo.displayWatchingUserCount = json.optString(StringDecrypt.decrypt2(new byte[]{}, 197));
            // optString yields "null" for a JSON null value; store it as empty
            if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
                liveStatusInfo.displayWatchingUserCount = "";
            }
            liveStatusInfo.liveDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 132));
            liveStatusInfo.likeUserCount = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 101));
            liveStatusInfo.displayLikeUserCount = json.optString(StringDecoder.decodeBytes(new byte[]{}, 27));
            // Same JSON null handling as for the watching-count text above.
            if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
                liveStatusInfo.displayLikeUserCount = "";
            }
        }
    }

    private static JSONObject writeFields(LiveStatusInfo liveStatusInfo, JSONObject json) {
        // Passing null makes the method build and return a new object.
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when nonzero: status 0 with watchingUserCount 12
        // yields just the count key.
        if (liveStatusInfo.status != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 228), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 135), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 43), liveStatusInfo.watchingUserCount);
        }
        // Skips both null and empty text. A source JSON null, read as "null" and stored as "", is
        // therefore left out here.
        if (!(liveStatusInfo.displayWatchingUserCount == null || liveStatusInfo.displayWatchingUserCount.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 224), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 127), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 50), liveStatusInfo.likeUserCount);
        }
        if (!(liveStatusInfo.displayLikeUserCount == null || liveStatusInfo.displayLikeUserCount.equals(""))) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 42), liveStatusInfo.displayLikeUserCount);
        }
        // Returns the object that was passed in, when it was not null, now holding the added keys.
        return json;
    }
}
