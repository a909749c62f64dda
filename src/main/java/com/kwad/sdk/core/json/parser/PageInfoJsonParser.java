/*
 * Reads and writes the single pageType integer of PageInfo through the JsonConverter methods. A
 * null input object is ignored on read and replaced by a new one on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readPageInfo((PageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writePageInfo((PageInfo) jsonModel, json);
    }

    private static void readPageInfo(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for an absent key, which is also the value the writer skips.
        pageInfo.pageType = json.optInt(StringDecrypt.decrypt(new byte[0], 154));
    }

    private static JSONObject writePageInfo(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A pageType of 0 leaves the object without this entry.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 46), pageInfo.pageType);
        }
        return json;
    }
}
