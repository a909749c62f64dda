/*
 * Reads and writes a page style record's two int fields, an ad style and a style type. parseJson
 * and toJson cast the model and delegate to readFields and writeFields. Reading uses optInt, so a
 * missing or non-numeric key gives 0, and writing skips zeros, so 0 and absent are one state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.page.model.PageStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PageStyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // Any other model type throws ClassCastException.
        readFields((PageStyleInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((PageStyleInfo) jsonElement, element);
    }

    private static void readFields(PageStyleInfo pageStyleInfo, JSONObject json) {
        // On null input both fields keep their prior values.
        if (json != null) {
            pageStyleInfo.adStyle = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 193));
            pageStyleInfo.styleType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 84));
        }
    }

    private static JSONObject writeFields(PageStyleInfo pageStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // adStyle 2 with styleType 0 gives an object holding only the adStyle key.
        if (pageStyleInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 197), pageStyleInfo.adStyle);
        }
        if (pageStyleInfo.styleType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 67), pageStyleInfo.styleType);
        }
        return json;
    }
}
