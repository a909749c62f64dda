/*
 * Maps an ErrorInfo model to and from a JSONObject. The two interface methods cast the generic
 * model and hand it to private static helpers, which read or write each field under a key produced
 * by a string-decoding call. Reading leaves the model unchanged when no JSON is given. Writing
 * omits any field that holds its zero or empty value, so absent keys read back as those same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.diagnostics.model.ErrorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ErrorInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException when the model is not an ErrorInfo.
        parseFields((ErrorInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildJson((ErrorInfo) model, object);
    }

    private static void parseFields(ErrorInfo errorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value is not numeric, which matches the
        // zero that buildJson leaves unwritten.
        errorInfo.errorCode = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 196));
        errorInfo.errorName = json.optString(StringDecrypt.decrypt2(new byte[]{}, 20));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(errorInfo.errorName)) {
            errorInfo.errorName = "";
        }
        errorInfo.errorDesc = json.optString(StringDecrypt.decrypt2(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(errorInfo.errorDesc)) {
            errorInfo.errorDesc = "";
        }
        errorInfo.errorStack = json.optString(StringDecrypt.decrypt2(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(errorInfo.errorStack)) {
            errorInfo.errorStack = "";
        }
        errorInfo.errorSource = json.optString(StringDecoder.decodeBytes(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(errorInfo.errorSource)) {
            errorInfo.errorSource = "";
        }
        errorInfo.errorExtra = json.optString(StringDecrypt.decrypt2(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(errorInfo.errorExtra)) {
            errorInfo.errorExtra = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns whichever was
     * filled.
     */
    private static JSONObject buildJson(ErrorInfo errorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is skipped. For example, errorCode 0 produces no key, and parseFields then
        // reads it back as 0 through optInt.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 174), errorInfo.errorCode);
        }
        // Null and empty strings are both left out, so either one comes back as an empty string
        // after parsing.
        if (errorInfo.errorName != null && !errorInfo.errorName.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 26), errorInfo.errorName);
        }
        if (errorInfo.errorDesc != null && !errorInfo.errorDesc.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 215), errorInfo.errorDesc);
        }
        if (errorInfo.errorStack != null && !errorInfo.errorStack.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 152), errorInfo.errorStack);
        }
        if (errorInfo.errorSource != null && !errorInfo.errorSource.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 89), errorInfo.errorSource);
        }
        if (errorInfo.errorExtra != null && !errorInfo.errorExtra.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 63), errorInfo.errorExtra);
        }
        return json;
    }
}
