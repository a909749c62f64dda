/*
 * Converts a SceneInfo holding an id string and a list of AdDownloadInfo entries to and from JSON.
 * Reading builds a fresh list and parses each array element through AdDownloadInfo.parseJson, so
 * nested package data goes through that model's own parsing. Writing adds the id only when it is
 * non-empty and always passes the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.packages.model.AdDownloadInfo;
import com.kwad.sdk.packages.model.SceneInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readSceneInfo((SceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeSceneInfo((SceneInfo) jsonModel, json);
    }

    private static void readSceneInfo(SceneInfo sceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        sceneInfo.sceneId = json.optString(StringDecrypt.decrypt(new byte[0], 219));
        if (JSONObject.NULL.toString().equals(sceneInfo.sceneId)) {
            sceneInfo.sceneId = "";
        }
        // The list is replaced on every read that has a non-null json, so it ends up empty when
        // the array key is missing.
        sceneInfo.packageList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decodeBytes(new byte[0], 13));
        if (array != null) {
            // An element that is not an object gives null from optJSONObject. A new AdDownloadInfo
            // is still created, parsed and added for it, which keeps the list size equal to the
            // array length.
            for (int i = 0; i < array.length(); i++) {
                JsonParsable adDownloadInfo = new AdDownloadInfo();
                adDownloadInfo.parseJson(array.optJSONObject(i));
                ((List) sceneInfo.packageList).add(adDownloadInfo);
            }
        }
    }

    private static JSONObject writeSceneInfo(SceneInfo sceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (sceneInfo.sceneId != null && !sceneInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 243), sceneInfo.sceneId);
        }
        // Unlike the id, the list is written without any null or empty check.
        JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 244), sceneInfo.packageList);
        return json;
    }
}
