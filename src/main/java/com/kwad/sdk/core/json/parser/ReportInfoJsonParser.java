/*
 * Moves the reportText string of a ReportInfo2 to and from JSON, treating absent, JSON-null and
 * empty text all as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ReportInfo2) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((ReportInfo2) toTransform, result);
    }
    
private static void parseFields(ReportInfo2 reportInfo2, JSONObject json) {
if (json == null) {
return;
}
reportInfo2.reportText = json.optString(StringDecrypt.decrypt2(new byte[]{},109));
// A JSON null value comes back from optString as "null", which becomes "" here; a missing key
// already yields "".
if (JSONObject.NULL.toString().equals(reportInfo2.reportText)) {
reportInfo2.reportText = "";
}
}
private static JSONObject writeFields(ReportInfo2 reportInfo2, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (reportInfo2.reportText != null && !reportInfo2.reportText.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},153), reportInfo2.reportText);
}
return json;
}

}
