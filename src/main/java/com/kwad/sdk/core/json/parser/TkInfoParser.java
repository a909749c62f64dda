/*
 * Maps the single int status of a TkInfo model to and from JSON, reading it with optInt and
 * writing it only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.data.TkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TkInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((TkInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((TkInfo) model, object);
    }

    private static void readFields(TkInfo tkInfo, JSONObject json) {
        if (json != null) {
            // A missing or non-numeric status reads as 0, and a null source leaves the existing
            // status in place.
            tkInfo.status = json.optInt(StringDecrypt.decrypt2(new byte[0], 127));
        }
    }

    private static JSONObject writeFields(TkInfo tkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = tkInfo.status;
        // A status of 0 is omitted, so a model with status 0 adds no status key to the object.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 92), status);
        }
        return json;
    }
}
