/*
 * Maps a crash-monitor detail to and from a JSONObject: four lists of names, a list of nested
 * monitor infos, sampling limits and rate, and an error code. parseJson and toJson cast the model
 * and call static helpers that keep no state. Parsing rebuilds every list from scratch, hands each
 * nested object to CrashMonitorInfo.parseJson, and falls back to defaults parsed from decoded
 * strings for the sampling values. Building writes the lists and sampling values unconditionally,
 * and the error code only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorDetail;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonParser2 {
    private static void parseMonitorInfo(CrashMonitorDetail crashMonitorDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each of the four name lists is replaced with an empty list first, so after parsing a
        // non-null object it is never null and earlier entries do not survive; if the key is
        // missing or not an array, the list stays empty.
        crashMonitorDetail.activityNames = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 95));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements are cast to String, so the array must hold only strings; a number or a
                // JSON null element makes the cast throw ClassCastException.
                crashMonitorDetail.activityNames.add((String) optJSONArray.opt(i));
            }
        }
        crashMonitorDetail.pageNames = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 131));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashMonitorDetail.pageNames.add((String) optJSONArray2.opt(i2));
            }
        }
        crashMonitorDetail.fragmentNames = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 103));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashMonitorDetail.fragmentNames.add((String) optJSONArray3.opt(i3));
            }
        }
        crashMonitorDetail.viewNames = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 63));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                crashMonitorDetail.viewNames.add((String) optJSONArray4.opt(i4));
            }
        }
        crashMonitorDetail.monitorInfos = new ArrayList();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 156));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
                // optJSONObject returns null for elements that are not objects, yet that null
                // still goes to parseJson and the resulting info is added, so the list length
                // always equals the array length.
                crashMonitorInfo.parseJson(optJSONArray5.optJSONObject(i5));
                crashMonitorDetail.monitorInfos.add(crashMonitorInfo);
            }
        }
        // The three fallbacks are parsed from decoded strings with new Integer and new Double on
        // every call, before the lookup; a non-numeric string would throw NumberFormatException
        // whatever the input JSON holds.
        crashMonitorDetail.maxSampleCount = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 79), new Integer(StringDecoder.decodeBytes(new byte[]{}, 170)).intValue());
        crashMonitorDetail.minSampleCount = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 167), new Integer(StringDecrypt.decrypt2(new byte[]{}, 47)).intValue());
        crashMonitorDetail.sampleRate = jSONObject.optDouble(StringDecoder.decodeBytes(new byte[]{}, 198), new Double(StringDecrypt.decrypt2(new byte[]{}, 93)).doubleValue());
        // errorCode has no explicit fallback, so it reads as 0 when its key is absent or not
        // numeric.
        crashMonitorDetail.errorCode = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 49));
    }

    private static JSONObject buildMonitorInfoJson(CrashMonitorDetail crashMonitorDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists and sampling values are written with no emptiness or zero check; only
        // errorCode below is conditional.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 39), crashMonitorDetail.activityNames);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 21), crashMonitorDetail.pageNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 173), crashMonitorDetail.fragmentNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 50), crashMonitorDetail.viewNames);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 245), crashMonitorDetail.monitorInfos);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 201), crashMonitorDetail.maxSampleCount);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 125), crashMonitorDetail.minSampleCount);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 169), crashMonitorDetail.sampleRate);
        if (crashMonitorDetail.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 79), crashMonitorDetail.errorCode);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMonitorInfo((CrashMonitorDetail) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildMonitorInfoJson((CrashMonitorDetail) jsonModel, jSONObject);
    }
}
