/*
 * Moves a TachikomaErrorInfo's template id, error code, error reason and render type between the
 * object and a JSONObject, using keys produced by decoder calls. Both interface methods cast the
 * model and delegate to a stateless private worker, so a model of another type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaErrorJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        parseErrorInfo((TachikomaErrorInfo) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildErrorInfoJson((TachikomaErrorInfo) target, json);
    }

    private static void parseErrorInfo(TachikomaErrorInfo target, JSONObject json) {
        // A null source leaves the target untouched.
        if (json == null) {
            return;
        }
        target.templateId = json.optString(StringDecrypt.decrypt2(new byte[]{}, 32));
        // A JSON null comes back from optString as the text null and is stored as an empty string
        // instead.
        if (JSONObject.NULL.toString().equals(target.templateId)) {
            target.templateId = "";
        }
        // A missing or non-numeric code reads as 0, the same value the builder treats as unset.
        target.errorCode = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 38));
        target.errorReason = json.optString(StringDecoder.decodeBytes(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(target.errorReason)) {
            target.errorReason = "";
        }
        target.renderType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 10));
    }

    private static JSONObject buildErrorInfoJson(TachikomaErrorInfo target, JSONObject json) {
        // Writes into the caller's object when one is given, else into a new one, and returns
        // whichever was used.
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings and zero numbers are skipped, so only fields holding a value reach
        // the output.
        if (target.templateId != null && !target.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 174), target.templateId);
        }
        if (target.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 36), target.errorCode);
        }
        if (target.errorReason != null && !target.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 187), target.errorReason);
        }
        if (target.renderType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 147), target.renderType);
        }
        return json;
    }
}
