/*
 * Copies the url, title and adv flag of a TachikomaLinkInfo between the model and JSON. parseJson
 * and toJson cast the model and delegate to static helpers. Reading substitutes defaults for
 * missing or null values, and writing omits fields left at those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaLinkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaLinkJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readLinkInfo((TachikomaLinkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeLinkInfo((TachikomaLinkInfo) jsonModel, json);
    }

    private static void readLinkInfo(TachikomaLinkInfo tachikomaLinkInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key. A JSON null arrives as the text of
        // JSONObject.NULL and is cleared to "" below.
        tachikomaLinkInfo.url = json.optString(StringDecoder.decodeBytes(new byte[0], 253));
        if (JSONObject.NULL.toString().equals(tachikomaLinkInfo.url)) {
            tachikomaLinkInfo.url = "";
        }
        tachikomaLinkInfo.title = json.optString(StringDecoder.decodeBytes(new byte[0], 21));
        if (JSONObject.NULL.toString().equals(tachikomaLinkInfo.title)) {
            tachikomaLinkInfo.title = "";
        }
        // optBoolean yields false when the key is absent or holds no boolean-like value.
        tachikomaLinkInfo.adv = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 202));
    }

    private static JSONObject writeLinkInfo(TachikomaLinkInfo tachikomaLinkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty url is not written, so an output object passed in by the caller keeps
        // whatever it already held under that key.
        if (tachikomaLinkInfo.url != null && !tachikomaLinkInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 41), tachikomaLinkInfo.url);
        }
        if (tachikomaLinkInfo.title != null && !tachikomaLinkInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 91), tachikomaLinkInfo.title);
        }
        // Only true is written, so a false flag and a missing flag look the same to a reader.
        if (tachikomaLinkInfo.adv) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 40), tachikomaLinkInfo.adv);
        }
        return json;
    }
}
