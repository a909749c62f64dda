/*
 * Converts the cacheTime, expiredTime and preloadId of SplashPreloadManager.PreLoadItem to and
 * from a JSONObject. Reading turns the text "null" into an empty id. Writing omits zero times and
 * a null or empty id, so an item with no id produces no id key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    private static void readFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject != null) {
            preLoadItem.cacheTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 14));
            preLoadItem.expiredTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 16));
            // optString returns "" for a missing key. For an explicit JSON null it returns the
            // text "null", which the next check turns into "". A real id string "null" is cleared
            // the same way.
            preLoadItem.preloadId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 98));
            if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
                preLoadItem.preloadId = "";
            }
        }
    }

    private static JSONObject writeFields(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 2), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 114), preLoadItem.expiredTime);
        }
        String str = preLoadItem.preloadId;
        // The null test runs first, so equals is never called on null. Both null and "" suppress
        // the key.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 230), preLoadItem.preloadId);
        }
        return jSONObject;
    }
}
