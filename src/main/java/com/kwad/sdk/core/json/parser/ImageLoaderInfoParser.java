/*
 * Carries image loading statistics, three counts and a duration, between a JSONObject and the
 * model. The interface methods cast the model for private static helpers. Counts are read with
 * optInt and the duration with optDouble. Writing omits any count of 0 and a duration of exactly
 * 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ImageLoaderInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ImageLoaderInfo) model, jsonObject);
    }

    private static void parseJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        // A null source leaves the existing counts untouched.
        if (jsonObject == null) {
            return;
        }
        // Nothing ties successCount and failedCount to totalCount; each one is read independently.
        imageLoaderInfo.totalCount = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},218));
        imageLoaderInfo.failedCount = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},44));
        imageLoaderInfo.successCount = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},106));
        // optDouble yields NaN, not 0, for a missing or non-numeric key, and NaN passes the !=
        // 0.0d test in toJson.
        imageLoaderInfo.duration = jsonObject.optDouble(StringDecrypt.decrypt2(new byte[]{},228));
    }

    private static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A count of 0 is left out; reading it back through optInt gives 0 again.
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},250), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},184), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},130), imageLoaderInfo.successCount);
        }
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},62), imageLoaderInfo.duration);
        }
        return jsonObject;
    }

}
