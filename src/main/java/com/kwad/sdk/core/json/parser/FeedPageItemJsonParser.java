/*
 * Converts a FeedPageInfo.FeedPageItem (an int, a string and a long field) to and from a
 * JSONObject. It uses the same cast-and-delegate pair of interface methods as the other parsers.
 * Reading overwrites the model in place, and writing adds only non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedPageItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((FeedPageInfo.FeedPageItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((FeedPageInfo.FeedPageItem) jsonModel, jsonObject);
    }

    private static void fromJson(FeedPageInfo.FeedPageItem feedPageItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or its value cannot be read as a
        // number, so an absent materialType or creativeId becomes 0.
        feedPageItem.materialType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 254));
        feedPageItem.materialUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 243));
        // This turns the "null" text that optString gives for a JSONObject.NULL value into "".
        if (JSONObject.NULL.toString().equals(feedPageItem.materialUrl)) {
            feedPageItem.materialUrl = "";
        }
        feedPageItem.creativeId = jsonObject.optLong(StringDecrypt.decrypt2(new byte[0], 58));
    }

    private static JSONObject toJson(FeedPageInfo.FeedPageItem feedPageItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is left out. Reading the missing key back gives 0, so a round
        // trip keeps the value.
        if (feedPageItem.materialType != 0) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 2), feedPageItem.materialType);
        }
        if (feedPageItem.materialUrl != null && !feedPageItem.materialUrl.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 174), feedPageItem.materialUrl);
        }
        if (feedPageItem.creativeId != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 86), feedPageItem.creativeId);
        }
        return jsonObject;
    }
}
