/*
 * Translates splash-ad status settings between StatusInfo.SplashAdInfo and a JSONObject: a daily
 * show count plus a nested style-control model. The public JsonParser2 methods cast and delegate
 * to private helpers. The nested object is parsed by StatusInfo.SplashStyleControl itself and
 * written back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashAdInfo((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    private static void parseSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            splashAdInfo.dailyShowCount = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 214));
            // The style control is replaced with a new instance on each non-null parse. It is fed
            // optJSONObject's result, which is null when the key is absent or not an object.
            splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
            splashAdInfo.splashStyleControl.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 161)));
        }
    }

    private static JSONObject toJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // dailyShowCount is omitted when 0, the same value optInt yields when the key is missing,
        // so reading the output back reproduces 0.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 250), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 43), splashAdInfo.splashStyleControl);
        return jSONObject;
    }
}
