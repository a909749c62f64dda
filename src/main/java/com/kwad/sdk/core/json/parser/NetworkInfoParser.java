/*
 * Moves the url, host, httpCode, extraInfo and extraCode of a NetworkInfo between the object and a
 * JSONObject for JsonParser2, with parseJson delegating to readFields and toJson to writeFields.
 * Strings read as the text "null" are reset to empty, and ints default to 0. Writing omits empty
 * strings and zero codes, so absent and default values look the same to a reader.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        readFields((NetworkInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        return writeFields((NetworkInfo) obj, json);
    }

    private static void readFields(NetworkInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.url = json.optString(StringDecrypt.decrypt2(new byte[0], 220));
        // optString returns a JSON null as "null", which this check turns into an empty string;
        // host and extraInfo get the same treatment.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.host = json.optString(StringDecoder.decodeBytes(new byte[0], 136));
        if (JSONObject.NULL.toString().equals(info.host)) {
            info.host = "";
        }
        // The one-argument optInt returns 0 for a missing or non-numeric value, which is the same
        // value writeFields treats as unset.
        info.httpCode = json.optInt(StringDecoder.decodeBytes(new byte[0], 232));
        info.extraInfo = json.optString(StringDecrypt.decrypt2(new byte[0], 108));
        if (JSONObject.NULL.toString().equals(info.extraInfo)) {
            info.extraInfo = "";
        }
        info.extraCode = json.optInt(StringDecoder.decodeBytes(new byte[0], 64));
    }

    private static JSONObject writeFields(NetworkInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = info.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 233), info.url);
        }
        String host = info.host;
        if (host != null && !host.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 135), info.host);
        }
        // A response code of 200 is written, while 0 leaves the key out.
        if (info.httpCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 247), info.httpCode);
        }
        String extraInfo = info.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 255), info.extraInfo);
        }
        if (info.extraCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 174), info.extraCode);
        }
        return json;
    }
}
