/*
 * Converts a pair of report counters, current and total, between ReportEvent.ReportCounts and a
 * JSONObject. The interface methods cast the model and pass it on. Counters missing from the input
 * read as 0, and counters equal to 0 are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ReportStatInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseReportStatInfo((ReportEvent.ReportCounts) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toReportStatJson((ReportEvent.ReportCounts) jsonModel, json);
    }

    private static void parseReportStatInfo(ReportEvent.ReportCounts reportCounts, JSONObject json) {
        // With null input the counters keep whatever values they held.
        if (json == null) {
            return;
        }
        reportCounts.currentCount = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 254));
        reportCounts.totalCount = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 19));
    }

    private static JSONObject toReportStatJson(ReportEvent.ReportCounts reportCounts, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int currentCount = reportCounts.currentCount;
        // A zero count is not written, so an all-zero record produces an empty object.
        if (currentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 117), currentCount);
        }
        int totalCount = reportCounts.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 106), totalCount);
        }
        return json;
    }
}
