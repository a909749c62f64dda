/*
 * Moves an InterstitialRealTimeInfo's two long fields and its material URL string between the
 * model and a JSONObject. parseJson and toJson cast the model and call static helpers that use
 * keys produced by decoder calls. The string field is normalized so that absent, JSON-null and
 * empty values all end up as an empty string on read and are all left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialRealTimeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((InterstitialRealTimeInfo) model, jSONObject);
    }

    private static void parseFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing numeric keys read as 0, and optString yields an empty string for a missing key.
        interstitialRealTimeInfo.renderType = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 95));
        interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 77));
        interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 255));
        // A JSON null value, or the literal text "null", can come back from optString as the
        // string "null", so it is turned into an empty string here.
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject toJsonFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 31), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 183), interstitialRealTimeInfo.monitorIndex);
        }
        // The URL is written only when it is neither null nor empty, in line with the two numeric
        // checks above that skip 0.
        String str = interstitialRealTimeInfo.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 136), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }
}
