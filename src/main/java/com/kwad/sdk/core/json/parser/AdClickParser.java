/*
 * Copies the fields of a commercial report event between a CommercialEvent and a JSONObject, in
 * both directions. parseJson and toJson cast the generic model and hand it to private static
 * helpers. Reading fills each field with the org.json opt default when its key is missing. Writing
 * adds only the fields that hold a non-default value. Every key is produced at call time by a
 * decoding helper rather than held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.report.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdClickParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException if any model other than a CommercialEvent is passed,
        // so callers must pair this parser with that type.
        readFields((CommercialEvent) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        // Returns what writeFields returns: the passed object with the fields added, or a fresh
        // object when null was passed.
        return writeFields((CommercialEvent) model, object);
    }

    private static void readFields(CommercialEvent commercialEvent, JSONObject json) {
        // A null source returns at once and leaves every field of the event as it was, instead of
        // resetting it.
        if (json != null) {
            commercialEvent.methodName = json.optString(StringDecoder.decodeBytes(new byte[0],
                    101));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(commercialEvent.methodName)) {
                commercialEvent.methodName = "";
            }
            // A missing or non-boolean value reads as false, and a missing or non-numeric count
            // reads as 0, per optBoolean and optInt.
            commercialEvent.primaryFlag = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 140));
            commercialEvent.adNum = json.optInt(StringDecrypt.decrypt2(new byte[0], 35));
            commercialEvent.secondaryFlag = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 250));
            commercialEvent.extraMessage = json.optString(StringDecoder.decodeBytes(new byte[0], 115));
            if (JSONObject.NULL.toString().equals(commercialEvent.extraMessage)) {
                commercialEvent.extraMessage = "";
            }
            commercialEvent.adSource = json.optString(StringDecrypt.decrypt2(new byte[0], 114));
            if (JSONObject.NULL.toString().equals(commercialEvent.adSource)) {
                commercialEvent.adSource = "";
            }
        }
    }

    private static JSONObject writeFields(CommercialEvent commercialEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String methodName = commercialEvent.methodName;
        // Null and empty strings are both skipped, so an event with no method name adds no key for
        // it.
        if (!(methodName == null || methodName.equals(""))) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 64), commercialEvent.methodName);
        }
        if (commercialEvent.primaryFlag) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 107), commercialEvent.primaryFlag);
        }
        if (commercialEvent.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 59), commercialEvent.adNum);
        }
        if (commercialEvent.secondaryFlag) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 50), commercialEvent.secondaryFlag);
        }
        String extraMessage = commercialEvent.extraMessage;
        if (!(extraMessage == null || extraMessage.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 187), commercialEvent.extraMessage);
        }
        String adSource = commercialEvent.adSource;
        if (!(adSource == null || adSource.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 24), commercialEvent.adSource);
        }
        return json;
    }
}
