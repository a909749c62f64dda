/*
 * Moves the fields of a TachikomaShowState between the object and a JSONObject: two flags, an
 * integer show time and a long show duration. Private static helpers do the work behind the public
 * cast-and-delegate methods.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaShowState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaShowJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaShowState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaShowState) model, json);
    }

    /**
     * A null object leaves every field untouched; absent flags read as false, and absent or
     * unconvertible numbers read as 0.
     */
    private static void parseFields(TachikomaShowState obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.shouldShow = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 204));

        obj.autoClose = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 249));

        obj.showTime = json.optInt(StringDecrypt
                .decrypt2(new byte[0], 131));

        // showDuration is read as a long and so keeps values beyond int range, while showTime goes
        // through optInt.
        obj.showDuration = json.optLong(StringDecrypt.decrypt2(new byte[0], 82));
    }

    /**
     * Flags are written only when true and numbers only when nonzero; for instance showTime 0 with
     * showDuration 3000 adds just the duration entry.
     */
    private static JSONObject buildJson(TachikomaShowState obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.shouldShow) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 97), obj.shouldShow);
        }

        if (obj.autoClose) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 239), obj.autoClose);
        }

        if (obj.showTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 96), obj.showTime);
        }

        if (obj.showDuration != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 231), obj.showDuration);
        }

        return json;
    }
}
