/*
 * Converts a live message item with two string fields, userName and content, to and from a
 * JSONObject through JsonParser2, casting the model and delegating to private static helpers.
 * Parsing reads both fields with optString and clears the text "null". Writing includes each field
 * only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveMessageItemConverter implements JsonParser2 {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseLiveMessageItem((AdLiveMessageItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toLiveMessageItemJson((AdLiveMessageItemInfo) jsonModel, json);
    }

    private static void parseLiveMessageItem(final AdLiveMessageItemInfo liveMessageItem, final JSONObject json) {
        // A null source leaves both fields as they were.
        if (json == null) {
            return;
        }
        liveMessageItem.userName =
                json.optString(StringDecoder.decodeBytes(new byte[]{}, 14));
        // optString returns "null" for a JSON null, so it is reset to "". For example, a JSON null
        // userName parses to "" and is then left out on write.
        if (JSONObject.NULL.toString().equals(liveMessageItem.userName)) {
            liveMessageItem.userName = "";
        }
        liveMessageItem.content =
                json.optString(StringDecoder.decodeBytes(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(liveMessageItem.content)) {
            liveMessageItem.content = "";
        }
    }

    private static JSONObject toLiveMessageItemJson(final AdLiveMessageItemInfo liveMessageItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The check uses equals(""), so only the empty string is skipped; a string of spaces is
        // still written.
        String userName = liveMessageItem.userName;
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 56),
                    liveMessageItem.userName);
        }
        String content = liveMessageItem.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 171),
                    liveMessageItem.content);
        }
        return json;
    }
}
