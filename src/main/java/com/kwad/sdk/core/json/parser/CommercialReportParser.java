/*
 * Translates a CommercialReport to and from JSON: two int status codes, a message string, a detail
 * string and an int subtype. parseFields fills the model from opt getters and clears the text
 * "null" that JSON nulls produce. toJsonFields adds only non-zero ints and non-empty strings, and
 * creates the target object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.commercial.report.CommercialReport;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CommercialReportParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        parseFields((CommercialReport) kwJsonModel, kwJsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        // The cast fails with ClassCastException for any model other than a CommercialReport.
        return toJsonFields((CommercialReport) kwJsonModel, kwJsonObject);
    }

    private static void parseFields(CommercialReport resCommercialReport, JSONObject resJsonObject) {
        // Returning early keeps whatever values the report already had.
        if (resJsonObject == null)
        {
            return;
        }
        resCommercialReport.status = resJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 52));
        resCommercialReport.subStatus = resJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 47));
        resCommercialReport.message = resJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 76));
        // Without this check, a JSON null message would be stored as the four-letter text and
        // written back as a real message.
        if (JSONObject.NULL.toString().equals(resCommercialReport.message))
        {
            resCommercialReport.message = "";
        }
        resCommercialReport.detail = resJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 152));
        if (JSONObject.NULL.toString().equals(resCommercialReport.detail))
        {
            resCommercialReport.detail = "";
        }
        resCommercialReport.subType = resJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 13));
    }

    private static JSONObject toJsonFields(CommercialReport resCommercialReport, JSONObject resJsonObject) {
        if (resJsonObject == null) {
            resJsonObject = new JSONObject();
        }
        // A status of 0 is dropped from the output; a reader using optInt gets 0 back, so the
        // value survives a round trip.
        if (resCommercialReport.status != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 66), resCommercialReport.status);
        }
        if (resCommercialReport.subStatus != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 105), resCommercialReport.subStatus);
        }
        // An empty message is treated like null and left out.
        if (resCommercialReport.message != null && !resCommercialReport.message.equals(""))
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 195), resCommercialReport.message);
        }
        if (resCommercialReport.detail != null && !resCommercialReport.detail.equals(""))
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 244), resCommercialReport.detail);
        }
        if (resCommercialReport.subType != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 38), resCommercialReport.subType);
        }
        // The target object is returned whether the caller supplied it or it was created above.
        return resJsonObject;
    }
}
