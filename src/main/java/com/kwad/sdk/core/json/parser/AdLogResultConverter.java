/*
 * Converts an AdLogResultInfo to and from a JSONObject, with parseJson and toJson casting the
 * generic model and delegating to private static helpers. Parsing reads six ints, a long and a
 * string with opt getters, so a missing or mistyped key yields 0 or "" rather than an exception.
 * Writing skips each number equal to 0 and a null or empty message. A model left at its defaults
 * therefore serializes to an empty object, and parsing that object back gives the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.record.AdLogResultInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogResultConverter implements JsonParser2 {

    /**
     * The cast throws ClassCastException for any model that is not an AdLogResultInfo.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseAdLogResult((AdLogResultInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toAdLogResultJson((AdLogResultInfo) jsonModel, json);
    }

    private static void parseAdLogResult(final AdLogResultInfo adLogResult, final JSONObject json) {
        // A null object leaves the model untouched.
        if (json == null) {
            return;
        }
        adLogResult.status = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 100));
        adLogResult.code =
                json.optInt(StringDecoder.decodeBytes(new byte[]{}, 112));
        adLogResult.retryCount =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 100));
        adLogResult.subCode =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 94));
        adLogResult.message =
                json.optString(StringDecrypt.decrypt2(new byte[]{}, 38));
        // A JSON null comes back from optString as the text "null" and is reset to "" so the write
        // side skips it. A message that really is "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adLogResult.message)) {
            adLogResult.message = "";
        }
        adLogResult.type =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 134));
        adLogResult.count =
                json.optInt(StringDecoder.decodeBytes(new byte[]{}, 82));
        // optLong gives 0 for a missing key, and toJson then leaves that 0 out.
        adLogResult.timestamp =
                json.optLong(StringDecoder.decodeBytes(new byte[]{}, 87));
    }

    private static JSONObject toAdLogResultJson(final AdLogResultInfo adLogResult, JSONObject json) {
        // Passing null creates the result object; a non-null argument is filled in place and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // For example, status 3 with code 0 writes only the status key. The absent code key parses
        // back as 0.
        if (adLogResult.status != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 247),
                    adLogResult.status);
        }
        if (adLogResult.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 5),
                    adLogResult.code);
        }
        if (adLogResult.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 232),
                    adLogResult.retryCount);
        }
        if (adLogResult.subCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 158),
                    adLogResult.subCode);
        }
        String message = adLogResult.message;
        // Both null and "" are skipped. After a parse the message is "" rather than null when its
        // key is missing.
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 35),
                    adLogResult.message);
        }
        if (adLogResult.type != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 51),
                    adLogResult.type);
        }
        if (adLogResult.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 61),
                    adLogResult.count);
        }
        if (adLogResult.timestamp != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 227),
                    adLogResult.timestamp);
        }
        return json;
    }
}
