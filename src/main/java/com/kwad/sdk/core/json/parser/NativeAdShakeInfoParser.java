/*
 * Maps acceleration and enableShake of AdInfo.NativeAdShakeInfo to and from a JSONObject for
 * JsonParser2, with parseJson delegating to readFields and toJson to writeFields. Reading defaults
 * a missing acceleration to 0 and enableShake to false. Writing emits only non-default values, so
 * a shake info with acceleration 0 and shake disabled yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdInfo.NativeAdShakeInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.NativeAdShakeInfo) obj, json);
    }

    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeAdShakeInfo.acceleration = json.optInt(StringDecrypt.decrypt2(new byte[0], 82), 0);
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecrypt.decrypt2(new byte[0], 89), false);
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        // With no target from the caller a new object is created; otherwise keys are added to the
        // caller's object, and that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (nativeAdShakeInfo.acceleration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 249), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 213), nativeAdShakeInfo.enableShake);
        }
        return json;
    }
}
