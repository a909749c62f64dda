/*
 * Copies the two strings of FuncSwitchInfo.TextInfo between the model and JSON via one private
 * helper per direction, reached by casting in parseJson and toJson. Parsing treats a missing key
 * as "" and clears the "null" text that optString returns for JSONObject.NULL. Serializing writes
 * a string only when it is neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.config.FuncSwitchInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TextInfoJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // A model of any other type fails the cast with ClassCastException.
        parseTextInfo((FuncSwitchInfo.TextInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildTextInfoJson((FuncSwitchInfo.TextInfo) object, json);
    }

    private static void parseTextInfo(FuncSwitchInfo.TextInfo object, JSONObject json) {
        // A null source leaves text and subText unchanged.
        if (json == null) return;
        object.text = json.optString(StringDecrypt.decrypt(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(object.text)) object.text = "";
        object.subText = json.optString(StringDecrypt.decrypt(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(object.subText)) object.subText = "";
    }

    private static JSONObject buildTextInfoJson(FuncSwitchInfo.TextInfo object, JSONObject json) {
        // A supplied target is updated in place and returned; null gets a new object.
        if (json == null) json = new JSONObject();
        // Empty text is dropped because parsing a missing key already yields "".
        if (object.text != null && !object.text.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 210), object.text);
        }
        if (object.subText != null && !object.subText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 78), object.subText);
        }
        return json;
    }
}
