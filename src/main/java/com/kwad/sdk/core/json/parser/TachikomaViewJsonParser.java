/*
 * Reads and writes a single height value of a view model as a JSON integer, through JsonParser2
 * methods that cast the model and hand it to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.tachikoma.model.TachikomaView;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaViewJsonParser implements JsonParser2 {
    private static void parseViewLayout(TachikomaView tachikomaView, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Height becomes 0 when the key is absent or not numeric, and the model is untouched when
        // the JSONObject is null.
        tachikomaView.height = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 219));
    }

    private static JSONObject buildViewLayoutJson(TachikomaView tachikomaView, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero height is omitted, which leaves the given or newly created object without the
        // key.
        if (tachikomaView.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 221), tachikomaView.height);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseViewLayout((TachikomaView) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildViewLayoutJson((TachikomaView) jsonModel, jSONObject);
    }
}
