/*
 * Reads and writes the one integer value of a TachikomaInfo through a JSONObject. Both interface
 * methods cast the generic model before calling the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toTachikomaInfoJson((TachikomaInfo) jsonModel, json);
    }

    private static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not a number.
        tachikomaInfo.value = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 142));
    }

    private static JSONObject toTachikomaInfoJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = tachikomaInfo.value;
        // 0 is treated as unset and left out, and parsing the result yields 0 again.
        if (value != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 200), value);
        }
        return json;
    }
}
