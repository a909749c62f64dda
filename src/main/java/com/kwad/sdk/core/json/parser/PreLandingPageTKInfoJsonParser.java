/*
 * Converts the single preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo to and from
 * a JSONObject. Reading falls back to a default parsed from a decoded string, and writing always
 * emits the value.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PreLandingPageTKInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The Integer(String) default is evaluated before optInt, so it throws
            // NumberFormatException if the decoded string is not a valid int, whether or not the
            // key exists. A present but non-numeric value gets that default.
            preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 14), new Integer(StringDecrypt.decrypt2(new byte[]{}, 57)).intValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The value is written even when it is 0. A round trip then keeps 0 instead of replacing
        // it with the read default.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 93), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }
}
