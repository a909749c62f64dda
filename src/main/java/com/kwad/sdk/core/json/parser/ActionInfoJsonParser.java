/*
 * Maps a TachikomaActionInfo to and from a JSONObject. parseJson casts the model and copies the
 * URL, type, value and description out of the JSON. toJson writes those four fields back, skipping
 * any that is still at its default. Each key comes from a string-decoding helper called at that
 * spot, so reads and writes each work out their own key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ActionInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseFields((TachikomaActionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaActionInfo) model, json);
    }

    private static void parseFields(TachikomaActionInfo info, JSONObject json) {
        // A null object leaves the model untouched. Otherwise every field below is overwritten, so
        // a key missing from the JSON resets its field to 0 or an empty string.
        if (json == null) {
            return;
        }

        info.actionUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 201));
        // optString renders a JSON null as the text "null", and this check turns that text into an
        // empty string. A value that really is the word "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(info.actionUrl)) {
            info.actionUrl = "";
        }

        info.actionType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 241));
        info.actionVal = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 187));
        info.actionDesc = json.optString(StringDecoder.decodeBytes(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(info.actionDesc)) {
            info.actionDesc = "";
        }

    }

    private static JSONObject writeFields(TachikomaActionInfo info, JSONObject json) {
        // With no target object a new one is made here; a target that is passed in is filled in
        // place and returned.
        if (json == null) {
            json = new JSONObject();
        }

        if (info.actionUrl != null && !info.actionUrl.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 228), info.actionUrl);
        }

        // Zero counts as unset and is left out; on a later parse, optInt's default gives 0 back
        // for the missing key.
        if (info.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 116), info.actionType);
        }

        if (info.actionVal != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 50), info.actionVal);
        }

        if (info.actionDesc != null && !info.actionDesc.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 191), info.actionDesc);
        }

        return json;
    }
}
