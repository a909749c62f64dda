/*
 * Maps a single package name string between a JSONObject and the model, with the public methods
 * casting the model and delegating to private helpers. Parsing turns an absent key or JSON null
 * into an empty string, and writing emits the key only for a non-empty name.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PackageNameParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((PackageNameInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((PackageNameInfo) model, jsonObject);
    }

    private static void parseJson(PackageNameInfo packageNameInfo, JSONObject jsonObject) {
        // With no source object the stored name is left as it was.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back as the text "null"; store it as empty.
        packageNameInfo.packageName = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},3));
        if (JSONObject.NULL.toString().equals(packageNameInfo.packageName)) {
            packageNameInfo.packageName = "";
        }
    }

    private static JSONObject toJson(PackageNameInfo packageNameInfo, JSONObject jsonObject) {
        // Creates a new object only when none is passed in.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty name produces no key, which reads back as "" through optString.
        if (packageNameInfo.packageName != null && !packageNameInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},164), packageNameInfo.packageName);
        }
        return jsonObject;
    }

}
