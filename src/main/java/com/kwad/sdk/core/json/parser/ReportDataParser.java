package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.text.decrypt.StringDecrypt;

import com.kwad.sdk.commercial.report.ReportData;

import org.json.JSONObject;

/**
 * Converts a ReportData model to and from a JSONObject holding two integers (status, reportType)
 * and three strings (url, referrer, trackId). parseJson fills the model using opt getters that
 * return defaults for missing keys, and toJson writes only non-default fields into the given or a
 * new object. Zero and empty therefore both mean "unset".
 */
public final class ReportDataParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast throws ClassCastException for any model that is not a ReportData.
        parseReportData((ReportData) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildReportDataJson((ReportData) jsonModel, object);
    }

    // A JSON null read as a string is stored as an empty string
    private static void parseReportData(ReportData model, JSONObject optJsonObject) {
        // A null object leaves the model unchanged instead of clearing its fields.
        if (optJsonObject == null) {
            return;
        }
        model.status = optJsonObject.optInt(StringDecrypt.decode(new byte[]{}, 54));
        model.reportType = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 19));
        model.url = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 131));
        // optString yields the text null for a JSON null value, and this check turns it into an
        // empty string. Without it, "null" would be stored as a real url and written back out by
        // toJson.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.referrer = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(model.referrer)) {
            model.referrer = "";
        }
        model.trackId = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(model.trackId)) {
            model.trackId = "";
        }
    }

    // Only non-empty strings and non-zero numbers are written
    private static JSONObject buildReportDataJson(ReportData model, JSONObject jsonObject) {
        // A null argument creates a new object, and otherwise the caller's object receives these
        // keys and is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is not written, so it cannot be told apart from an unset status once
        // serialized.
        if (model.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), model.status);
        }
        if (model.reportType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 122), model.reportType);
        }
        if (model.url != null && !model.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), model.url);
        }
        if (model.referrer != null && !model.referrer.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 0), model.referrer);
        }
        if (model.trackId != null && !model.trackId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 99), model.trackId);
        }
        return jsonObject;
    }
}
