/*
 * Converts StatusInfo between JSON and its two int codes, two nested models and a list of
 * StatusItem entries. Reading always builds fresh nested objects and a fresh list, each filled by
 * its own parseJson. Writing puts the codes only when they are nonzero and passes the nested
 * models and the list to JsonUtils unconditionally. parseJson and toJson cast the model and
 * delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.StatusItem;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((StatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((StatusInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt yields 0 for a missing or non-numeric key, which is the value the writer
            // leaves out.
            statusInfo.status = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 136));
            statusInfo.subStatus = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 22));
            // The nested models are created even when their keys are absent; optJSONObject then
            // gives null, and that null goes to parseJson.
            statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
            statusInfo.splashAdInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 216)));
            statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
            statusInfo.nativeAdRequestInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 150)));
            // A new list replaces any previous one, so with no array the result is an empty list,
            // never null.
            statusInfo.statusItems = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt(new byte[]{}, 2));
            if (optJSONArray != null) {
                // One StatusItem is added per element, so an array of two gives two entries.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    StatusItem statusItem = new StatusItem();
                    statusItem.parseJson(optJSONArray.optJSONObject(i));
                    statusInfo.statusItems.add(statusItem);
                }
            }
        }
    }

    private static JSONObject writeToJson(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero status is omitted and reads back as 0.
        if (statusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 101), statusInfo.status);
        }
        if (statusInfo.subStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 156), statusInfo.subStatus);
        }
        // No null check is made here; the nested models and the list go to JsonUtils as they are.
        JsonUtils.putModel(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 232), statusInfo.splashAdInfo);
        JsonUtils.putModel(jSONObject, StringDecrypt.decrypt(new byte[]{}, 61), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 99), statusInfo.statusItems);
        return jSONObject;
    }
}
