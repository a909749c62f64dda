/*
 * Reads and writes an EventInfo model as a JSONObject: parseJson and toJson cast the JsonModel and
 * pass it to private static helpers. Missing or JSON-null strings become "", missing numbers
 * become 0, and on output null, empty and zero values are dropped. Keys are produced at run time
 * by StringDecoder and StringDecrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.event.EventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class EventInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseEventInfo((EventInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildEventInfoJson((EventInfo) jsonModel, jSONObject);
    }

    /**
     * Returns early on a null object; otherwise every field is reassigned, so a field absent from
     * the JSON is reset rather than kept.
     */
    private static void parseEventInfo(EventInfo eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        eventInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 255));

        eventInfo.url = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 255));
        // optString gives the text of JSONObject.NULL for a JSON null, so that text and a missing
        // key both end up as "".
        if (JSONObject.NULL.toString().equals(eventInfo.url)) {
            eventInfo.url = "";
        }

        eventInfo.eventName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(eventInfo.eventName)) {
            eventInfo.eventName = "";
        }

        eventInfo.eventType = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(eventInfo.eventType)) {
            eventInfo.eventType = "";
        }

        eventInfo.eventValue = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(eventInfo.eventValue)) {
            eventInfo.eventValue = "";
        }

        eventInfo.eventCode = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 177));
        // eventTime is read with optInt, so it holds an int and defaults to 0 when absent.
        eventInfo.eventTime = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 223));
    }

    /**
     * Writes into the given object, replacing keys of the same name, and returns it; null leads to
     * a new JSONObject.
     */
    private static JSONObject buildEventInfoJson(EventInfo eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Zero numbers and null or empty strings are skipped, which matches the defaults the
        // reader applies to missing keys.
        if (eventInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 13), eventInfo.status);
        }
        if (eventInfo.url != null && !eventInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), eventInfo.url);
        }
        if (eventInfo.eventName != null && !eventInfo.eventName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 102), eventInfo.eventName);
        }
        if (eventInfo.eventType != null && !eventInfo.eventType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), eventInfo.eventType);
        }
        if (eventInfo.eventValue != null && !eventInfo.eventValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 226), eventInfo.eventValue);
        }
        if (eventInfo.eventCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 4), eventInfo.eventCode);
        }
        if (eventInfo.eventTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), eventInfo.eventTime);
        }
        return jSONObject;
    }
}
