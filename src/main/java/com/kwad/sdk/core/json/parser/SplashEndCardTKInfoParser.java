/*
 * Converts splash end-card settings, two ints and two booleans, between
 * AdMatrixInfo.SplashEndCardTKInfo and a JSONObject. parseJson and toJson cast the JsonModel and
 * delegate to private helpers. Absent keys are filled from defaults parsed out of decoded strings,
 * and every field is written back unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    private static void parseSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback is built by parsing a decoded string with new Integer, which throws
            // NumberFormatException if that string is not a decimal integer. This happens even
            // when the key is present, because the default argument is evaluated before optInt
            // runs.
            splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 27), new Integer(StringDecoder.decodeBytes(new byte[]{}, 151)).intValue());
            splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 203), new Integer(StringDecrypt.decrypt2(new byte[]{}, 48)).intValue());
            // new Boolean(String) gives true only for "true" in any letter case and false for
            // anything else, so the boolean fallbacks cannot throw.
            splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 110), new Boolean(StringDecrypt.decrypt2(new byte[]{}, 24)).booleanValue());
            splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 213), new Boolean(StringDecoder.decodeBytes(new byte[]{}, 117)).booleanValue());
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // All four fields are written, including 0 and false. Because parsing falls back to
        // decoded defaults rather than to 0 or false, leaving a field out would let those defaults
        // replace it on the next read.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 254), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 131), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 52), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 140), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject;
    }
}
