/*
 * Moves three disable flags between SplashExtraDataImpl and a JSONObject. The JsonParser2 methods
 * cast the model and call private static helpers. Reading treats a missing flag as false, and
 * writing emits only flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashExtraData((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    private static void parseSplashExtraData(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean without a default returns false for a missing key or a value it cannot
            // read as a boolean. A null JSONObject skips all three assignments.
            splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 96));
            splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 45));
            splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 223));
        }
    }

    private static JSONObject toJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true flags are written, since a false flag and a missing key both parse back as
        // false. With only disableSlide set, the output holds one key.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 136), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 248), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 38), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }
}
