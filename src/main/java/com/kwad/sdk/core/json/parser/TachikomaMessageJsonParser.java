/*
 * Reads and writes the single message string of a TachikomaMessageState, with the public methods
 * casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaMessageState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaMessageJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaMessageState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaMessageState) model, json);
    }

    private static void parseFields(TachikomaMessageState obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields empty for a missing key and the text null for a JSON null; the check
        // below turns the latter, and any literal null string, into empty.
        obj.message = json.optString(StringDecrypt
                .decrypt2(new byte[0], 109));
        if (JSONObject.NULL.toString().equals(obj.message)) {
            obj.message = "";
        }
    }

    private static JSONObject buildJson(TachikomaMessageState obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty message adds nothing, so the returned object is either the input
        // unchanged or a new empty one.
        if (obj.message != null && !obj.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 102), obj.message);
        }

        return json;
    }
}
