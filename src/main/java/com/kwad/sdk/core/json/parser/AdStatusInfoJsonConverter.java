/*
 * Copies ad load and download status fields between an AdStatusInfo model and a JSONObject, in
 * both directions. parseJson and toJson cast the model and delegate to the private static helpers
 * below. Writing leaves out every field that holds its type's default.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdStatusInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdStatusInfo((AdStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdStatusInfoJson((AdStatusInfo) jsonModel, json);
    }

    /**
     * A null json leaves the model unchanged. An absent key resets its field to false for the flag
     * and to 0 for the numeric fields.
     */
    private static void parseAdStatusInfo(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 207));
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 210));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 118));
        adStatusInfo.downloadType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 221));
        adStatusInfo.downloadSize = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 19));
        adStatusInfo.downloadStatus = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 124));
    }

    /**
     * Uses the caller's object when one is given, otherwise a new one, and returns whichever was
     * filled.
     */
    private static JSONObject buildAdStatusInfoJson(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written; false is left for optBoolean's default.
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 66), adStatusInfo.loadFromCache);
        }
        // Zero values are skipped; optLong on an absent key yields 0. For example, loadDataTime 0
        // adds no key, while a downloadSize of 1048576 is written.
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 52), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 26), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 190), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 87), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 89), adStatusInfo.downloadStatus);
        }
        return json;
    }
}
