/*
 * Serializes and parses a report record of two long ids, two ints and a source string. parseJson
 * and toJson cast the model to ReportInfo and pass it on. Reading uses opt getters, so missing
 * numbers become 0 and a missing source becomes "". Writing leaves out exactly those zero and
 * empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseReportInfo((ReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toReportInfoJson((ReportInfo) jsonModel, json);
    }

    private static void parseReportInfo(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range; reading these fields with optInt would cut off ids
        // above 2147483647.
        reportInfo.llsid = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 198));
        reportInfo.creativeId = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 152));
        reportInfo.score = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 57));
        reportInfo.rank = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 7));
        reportInfo.source = json.optString(StringDecoder.decodeBytes(new byte[]{}, 25));
        // A JSON null arrives as the text "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(reportInfo.source)) {
            reportInfo.source = "";
        }
    }

    private static JSONObject toReportInfoJson(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long llsid = reportInfo.llsid;
        // Zero ids are skipped, and a reader using optLong gets 0 back for the missing key anyway.
        if (llsid != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 76), llsid);
        }
        long creativeId = reportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 254), creativeId);
        }
        int score = reportInfo.score;
        if (score != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 161), score);
        }
        int rank = reportInfo.rank;
        if (rank != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 243), rank);
        }
        String source = reportInfo.source;
        // Null and empty sources are both left out, so both parse back as "".
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 155), reportInfo.source);
        }
        return json;
    }
}
