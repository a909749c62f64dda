/*
 * Copies the four string fields of a CommercialInfo to and from a JSONObject. parseJson and toJson
 * are the interface entry points, and each casts the generic model and hands it to a private
 * static worker. Reading overwrites the passed model in place. Writing adds only non-empty fields
 * to a given or newly created object and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any JsonModel other than a CommercialInfo is
        // passed in.
        fromJson((CommercialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((CommercialInfo) jsonModel, jsonObject);
    }

    private static void fromJson(CommercialInfo commercialInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched, while an object that lacks a key resets that
        // field to "".
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSONObject.NULL value,
        // and the check below turns that text into "" as well. A string that really reads "null"
        // is cleared too.
        commercialInfo.sessionId = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 235));
        if (JSONObject.NULL.toString().equals(commercialInfo.sessionId)) {
            commercialInfo.sessionId = "";
        }
        commercialInfo.pageId = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 228));
        if (JSONObject.NULL.toString().equals(commercialInfo.pageId)) {
            commercialInfo.pageId = "";
        }
        commercialInfo.adType = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 43));
        if (JSONObject.NULL.toString().equals(commercialInfo.adType)) {
            commercialInfo.adType = "";
        }
        commercialInfo.extra = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 132));
        if (JSONObject.NULL.toString().equals(commercialInfo.extra)) {
            commercialInfo.extra = "";
        }
    }

    /**
     * Null and "" strings are skipped, and reading an absent key gives "" again, so a sessionId of
     * "" survives a round trip. A passed-in object is filled and returned as the same instance,
     * and any key it already held for a skipped field stays there.
     */
    private static JSONObject toJson(CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (commercialInfo.sessionId != null && !commercialInfo.sessionId.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 53), commercialInfo.sessionId);
        }
        if (commercialInfo.pageId != null && !commercialInfo.pageId.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 60), commercialInfo.pageId);
        }
        if (commercialInfo.adType != null && !commercialInfo.adType.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 175), commercialInfo.adType);
        }
        if (commercialInfo.extra != null && !commercialInfo.extra.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 93), commercialInfo.extra);
        }
        return jsonObject;
    }
}
