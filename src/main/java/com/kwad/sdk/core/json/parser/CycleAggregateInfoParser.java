/*
 * Transfers three icon URL strings of an AdMatrixInfo.CycleAggregateInfo between the model and a
 * JSONObject. parseJson overwrites all three fields whenever a JSON object is given, turning
 * missing or JSON-null values into empty strings. toJson writes only the fields that are neither
 * null nor empty, into either the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdMatrixInfo.CycleAggregateInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdMatrixInfo.CycleAggregateInfo) model, object);
    }

    private static void readFields(com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        // A null source returns early, so the fields keep whatever they held before.
        if (jsonObject == null) return;
        cycleAggregateInfo.cutIconUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 163));
        // An explicit JSON null reaches here as the text "null" from optString; it is replaced
        // with "" so callers can test for emptiness alone.
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 210));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 49));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) jsonObject = new JSONObject();
        String cutIconUrl = cycleAggregateInfo.cutIconUrl;
        // An empty URL is treated like a missing one and not written: cutIconUrl "" leaves the key
        // out, while a non-empty URL is put as is.
        if (cutIconUrl != null && !cutIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 21), cycleAggregateInfo.cutIconUrl);
        }
        String refreshIconUrl = cycleAggregateInfo.refreshIconUrl;
        if (refreshIconUrl != null && !refreshIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 71), cycleAggregateInfo.refreshIconUrl);
        }
        String convertIconUrl = cycleAggregateInfo.convertIconUrl;
        if (convertIconUrl != null && !convertIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 7), cycleAggregateInfo.convertIconUrl);
        }
        return jsonObject;
    }
}
