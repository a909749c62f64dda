/*
 * Reads and writes the global ad configuration, which is one int page type plus two nested models
 * that parse and serialize themselves. The reader builds fresh nested objects and passes each its
 * sub-object. The writer hands those nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdGlobalConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdGlobalConfigInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdGlobalConfigInfo) model, object);
    }

    private static void readFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json != null) {
            adGlobalConfigInfo.neoPageType = json.optInt(StringDecrypt.decrypt2(new byte[0], 84));
            // Both nested models are replaced with new instances on every parse, even when their
            // sub-object is missing, so values held from an earlier parse are discarded.
            adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
            // optJSONObject yields null when the key is absent or does not hold an object, and the
            // nested parseJson then receives that null.
            adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[0], 166)));
            adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[0], 18)));
        }
    }

    private static JSONObject writeFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int neoPageType = adGlobalConfigInfo.neoPageType;
        if (neoPageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 77), neoPageType);
        }
        // Unlike the page type, the nested models are passed on without a zero or null test, so
        // putJsonModel decides what is written for them.
        JsonUtils.putJsonModel(json, StringDecrypt.decrypt2(new byte[0], 81), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decodeBytes(new byte[0], 33), adGlobalConfigInfo.adVideoPreCacheConfig);
        return json;
    }
}
