/*
 * Moves the three text fields of an AnrReason between the model and a JSONObject, with parseJson
 * and toJson casting the model and calling one private helper each. Reading clears a "null"
 * result, which optString gives for JSONObject.NULL, to "". Writing leaves out null or empty
 * strings, so a model with no text serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // Throws ClassCastException for any model that is not an AnrReason.
        parseAnrReason((AnrReason) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildAnrReasonJson((AnrReason) object, json);
    }

    private static void parseAnrReason(AnrReason object, JSONObject json) {
        // With no source object, the model's current values are kept.
        if (json == null) return;
        object.mTag = json.optString(StringDecoder.decodeBytes(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(object.mTag)) object.mTag = "";
        object.mShortMsg = json.optString(StringDecrypt.decrypt(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(object.mShortMsg)) object.mShortMsg = "";
        object.mLongMsg = json.optString(StringDecoder.decodeBytes(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(object.mLongMsg)) object.mLongMsg = "";
    }

    private static JSONObject buildAnrReasonJson(AnrReason object, JSONObject json) {
        // If the caller passes a target it is filled and returned; otherwise a new one is created.
        if (json == null) json = new JSONObject();
        if (object.mTag != null && !object.mTag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 79), object.mTag);
        }
        if (object.mShortMsg != null && !object.mShortMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 255), object.mShortMsg);
        }
        if (object.mLongMsg != null && !object.mLongMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 239), object.mLongMsg);
        }
        return json;
    }
}
