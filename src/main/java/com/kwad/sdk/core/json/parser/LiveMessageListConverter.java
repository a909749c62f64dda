/*
 * Maps an AdLiveMessageInfoList to and from a JSONObject, with the JsonParser2 methods casting the
 * model and calling private static helpers. Parsing builds the list of AdLiveMessageItemInfo
 * objects from one JSON array, and each item parses its own element. Writing puts the whole list
 * under a single key through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListConverter implements JsonParser2 {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseLiveMessageList((AdLiveMessageInfoList) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toLiveMessageListJson((AdLiveMessageInfoList) jsonModel, json);
    }

    private static void parseLiveMessageList(final AdLiveMessageInfoList liveMessageList, final JSONObject json) {
        // A null object returns before the list is touched, so any existing list is kept.
        // Otherwise the list is replaced below.
        if (json == null) {
            return;
        }
        // A fresh list is made each time, so a missing array yields an empty list. Each array
        // element yields one item, in the same order.
        liveMessageList.adLiveMessageInfos = new ArrayList<>();
        com.kwad.sdk.core.response.parse.JsonParsable item;
        JSONArray optJSONArray =
                json.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 14));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                item = new AdLiveMessageInfoList.AdLiveMessageItemInfo();
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) liveMessageList.adLiveMessageInfos).add(item);
            }
        }
    }

    private static JSONObject toLiveMessageListJson(final AdLiveMessageInfoList liveMessageList, JSONObject json) {
        // Null makes a new object; a given object is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 196),
                liveMessageList.adLiveMessageInfos);
        return json;
    }
}
