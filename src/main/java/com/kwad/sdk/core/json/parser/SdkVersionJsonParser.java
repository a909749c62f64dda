/*
 * Maps an SdkVersionInfo model, one integer version plus two text fields, to and from a JSONObject
 * through the JsonParser2 interface. The interface methods cast the model and delegate to private
 * static helpers that read and write each field under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.diagnostics.model.SdkVersionInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SdkVersionJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // Throws ClassCastException if the model is not an SdkVersionInfo.
        parseFields((SdkVersionInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildJson((SdkVersionInfo) model, object);
    }

    private static void parseFields(SdkVersionInfo versionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing key, which is also the value buildJson leaves out, so a
        // zero round-trips as an absent key.
        versionInfo.dynamicVersion = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 208));
        versionInfo.sdkVersion = json.optString(StringDecoder.decodeBytes(new byte[]{}, 50));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(versionInfo.sdkVersion)) {
            versionInfo.sdkVersion = "";
        }
        versionInfo.sdkType = json.optString(StringDecrypt.decrypt2(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(versionInfo.sdkType)) {
            versionInfo.sdkType = "";
        }
    }

    /**
     * A null json means a fresh object is built. Fields at 0, null or empty are skipped, so an
     * all-default model gives an empty object.
     */
    private static JSONObject buildJson(SdkVersionInfo versionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (versionInfo.dynamicVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 205), versionInfo.dynamicVersion);
        }
        if (versionInfo.sdkVersion != null && !versionInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 140), versionInfo.sdkVersion);
        }
        if (versionInfo.sdkType != null && !versionInfo.sdkType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 120), versionInfo.sdkType);
        }
        return json;
    }
}
