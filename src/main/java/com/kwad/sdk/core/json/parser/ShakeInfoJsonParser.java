/*
 * Converts an AdMatrixInfo.ShakeInfo to and from JSON: two text fields, an integer acceleration
 * and component index, and a click-disabled flag. The public methods cast the model and delegate
 * to private static helpers. Parsing fills defaults for absent keys, and building skips default
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.ShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.ShakeInfo) model, json);
    }

    /**
     * A null object returns before any field changes.
     */
    private static void parseFields(AdMatrixInfo.ShakeInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null arrives from optString as the text null and is reset to empty here, as is a
        // literal string null; subtitle gets the same treatment.
        obj.title = json.optString(StringDecrypt
                .decrypt2(new byte[0], 221));
        if (JSONObject.NULL.toString().equals(obj.title)) {
            obj.title = "";
        }

        obj.subtitle = json.optString(StringDecoder
                .decodeBytes(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(obj.subtitle)) {
            obj.subtitle = "";
        }

        // A missing or unconvertible acceleration or component index reads as 0, and a missing
        // clickDisabled reads as false.
        obj.acceleration = json.optInt(StringDecoder.decodeBytes(new byte[0], 64));

        obj.clickDisabled = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 59));

        obj.componentIndex = json.optInt(StringDecoder
                .decodeBytes(new byte[0], 222));
    }

    /**
     * Writes into the given object or a new one and returns it; null or empty strings, zeros and
     * false are left out, so componentIndex 0 adds no entry while 2 adds one.
     */
    private static JSONObject buildJson(AdMatrixInfo.ShakeInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.title != null && !obj.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 74), obj.title);
        }

        if (obj.subtitle != null && !obj.subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 109), obj.subtitle);
        }

        if (obj.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 79), obj.acceleration);
        }

        if (obj.clickDisabled) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 87), obj.clickDisabled);
        }

        if (obj.componentIndex != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 238), obj.componentIndex);
        }

        return json;
    }
}
