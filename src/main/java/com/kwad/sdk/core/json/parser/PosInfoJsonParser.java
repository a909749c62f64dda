/*
 * Converts an ExtraInfo model's posId, mode, enabled flag, threshold, count and level to and from
 * a JSONObject. threshold and level get their read defaults from decoded strings and are always
 * written. The other four fields are written only when non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PosInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ExtraInfo) jsonModel, jSONObject);
    }

    private static void readFields(ExtraInfo extraInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            extraInfo.posId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 30));
            extraInfo.mode = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 237));
            extraInfo.enabled = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 55));
            // The default is built by passing a decoded string to the Long(String) constructor.
            // Java evaluates it before optLong runs, so a string that is not a valid long throws
            // NumberFormatException even when the key is present.
            extraInfo.threshold = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 117), new Long(StringDecoder.decodeBytes(new byte[]{}, 25)).longValue());
            extraInfo.count = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 179));
            // level uses the same eager default, parsed with Integer(String), and it fails the
            // same way if that string is not a valid int.
            extraInfo.level = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 230), new Integer(StringDecoder.decodeBytes(new byte[]{}, 76)).intValue());
        }
    }

    private static JSONObject writeFields(ExtraInfo extraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (extraInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 81), extraInfo.posId);
        }
        if (extraInfo.mode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 225), extraInfo.mode);
        }
        // A false flag is not written. optBoolean returns false for the missing key, so the value
        // reads back unchanged.
        if (extraInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 230), extraInfo.enabled);
        }
        // threshold is written even when it is 0. A stored 0 then reads back as 0 instead of
        // falling back to the decoded default.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 195), extraInfo.threshold);
        if (extraInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 102), extraInfo.count);
        }
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 158), extraInfo.level);
        return jSONObject;
    }
}
