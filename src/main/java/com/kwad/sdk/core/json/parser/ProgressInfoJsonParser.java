/*
 * Moves a ProgressInfo model between its fields and a JSONObject, with parseJson and toJson
 * casting the model and calling static helpers. Two fields are doubles, three are integer counts,
 * and any value equal to zero is left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.download.ProgressInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ProgressInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseProgressInfo((ProgressInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildProgressInfoJson((ProgressInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model as it was; otherwise all five fields are reassigned.
     */
    private static void parseProgressInfo(ProgressInfo progressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optDouble returns NaN, not 0, when the key is missing or unreadable, so percent and
        // speed can come out as NaN.
        progressInfo.percent = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 227));
        progressInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 241));
        progressInfo.totalBytes = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 228));
        progressInfo.soFarBytes = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 104));
        progressInfo.speed = jSONObject.optDouble(StringDecrypt.decrypt(new byte[]{}, 80));
    }

    /**
     * Adds to the passed object and returns it, creating one only for null.
     */
    private static JSONObject buildProgressInfoJson(ProgressInfo progressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Only an exact 0 is skipped; NaN compares unequal to 0, so a NaN value reaches putValue.
        if (progressInfo.percent != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 180), progressInfo.percent);
        }
        if (progressInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 233), progressInfo.status);
        }
        if (progressInfo.totalBytes != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 86), progressInfo.totalBytes);
        }
        if (progressInfo.soFarBytes != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 133), progressInfo.soFarBytes);
        }
        if (progressInfo.speed != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), progressInfo.speed);
        }
        return jSONObject;
    }
}
