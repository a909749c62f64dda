/*
 * Converts AdTextInfo between its two text fields and a JSONObject, with parseJson and toJson
 * casting the model and delegating to static helpers. An absent or null value reads as an empty
 * string, and empty or null text is left out on write, so both sides treat "" as no value.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.ad.text.model.AdTextInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdTextJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdTextInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdTextInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdTextInfo adTextInfo, JSONObject jSONObject) {
        // With a null object neither field changes.
        if (jSONObject != null) {
            adTextInfo.primaryText = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 44));
            // optString yields "null" for a JSON null value, so that text is normalised to "".
            if (JSONObject.NULL.toString().equals(adTextInfo.primaryText)) {
                adTextInfo.primaryText = "";
            }
            adTextInfo.secondaryText = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 124));
            if (JSONObject.NULL.toString().equals(adTextInfo.secondaryText)) {
                adTextInfo.secondaryText = "";
            }
        }
    }

    private static JSONObject writeToJson(AdTextInfo adTextInfo, JSONObject jSONObject) {
        // A null argument creates a new object; a given one is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty text are both skipped. For example, a primaryText of "" produces no key,
        // and reading such output gives "" again.
        if (!(adTextInfo.primaryText == null || adTextInfo.primaryText.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 176), adTextInfo.primaryText);
        }
        if (!(adTextInfo.secondaryText == null || adTextInfo.secondaryText.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 100), adTextInfo.secondaryText);
        }
        return jSONObject;
    }
}
