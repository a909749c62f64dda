/*
 * Copies two numeric fields between an AdMatrixInfo.ActionBarInfoNew model and a JSONObject.
 * parseJson fills the model from JSON and toJson writes it back, each casting the model and
 * delegating to a private static helper, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ActionBarInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdMatrixInfo.ActionBarInfoNew) model, object);
    }

    private static void readFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        // A null source leaves the model untouched; optLong and optInt below yield 0 when a key is
        // absent or not numeric.
        if (jsonObject == null) return;
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0], 211));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 80));
    }

    private static JSONObject writeFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) jsonObject = new JSONObject();
        // Zero values are left out, so a model with maxTimeOut 0 and cardType 0 adds no keys to
        // the result.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 230), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 118), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }
}
