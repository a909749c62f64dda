/*
 * Maps the adx flag and integer type of a TachikomaAdxState to and from a JSONObject through
 * private static helpers behind the cast-and-delegate public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaAdxState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaAdxJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaAdxState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaAdxState) model, json);
    }

    /**
     * A null object leaves obj as it was; otherwise a missing adx reads as false and a missing or
     * unconvertible type reads as 0.
     */
    private static void parseFields(TachikomaAdxState obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.adx = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 70));

        obj.type = json.optInt(StringDecoder.decodeBytes(new byte[0], 34));
    }

    /**
     * Only true and nonzero values are added, so a default state with no object passed in yields a
     * new empty object.
     */
    private static JSONObject buildJson(TachikomaAdxState obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.adx) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 48), obj.adx);
        }

        if (obj.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 59), obj.type);
        }

        return json;
    }
}
