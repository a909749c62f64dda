/*
 * Converts an AdDownloadInfo between its fields and a JSONObject, with parseJson and toJson
 * casting the model and delegating to static helpers. Reading copies six string fields, two ints
 * and one boolean, and turns JSON nulls into empty strings. Writing adds each field only when it
 * differs from its default: a non-empty string, a non-zero int, or true. Each key string is
 * produced at call time by StringDecoder.decodeBytes or StringDecrypt.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.packages.model.AdDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not an AdDownloadInfo.
        readPackageInfo((AdDownloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writePackageInfo((AdDownloadInfo) jsonModel, json);
    }

    private static void readPackageInfo(AdDownloadInfo adDownloadInfo, JSONObject json) {
        // A null object leaves every field untouched, so values set earlier survive.
        if (json == null) {
            return;
        }
        // For each string field, a missing key yields "" from optString. A JSON null yields the
        // text of JSONObject.NULL, which the check that follows replaces with "".
        adDownloadInfo.packageId = json.optString(StringDecoder.decodeBytes(new byte[0], 236));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.packageId)) {
            adDownloadInfo.packageId = "";
        }
        adDownloadInfo.packageName = json.optString(StringDecoder.decodeBytes(new byte[0], 145));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.packageName)) {
            adDownloadInfo.packageName = "";
        }
        adDownloadInfo.checksum = json.optString(StringDecoder.decodeBytes(new byte[0], 128));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.checksum)) {
            adDownloadInfo.checksum = "";
        }
        adDownloadInfo.packageUrl = json.optString(StringDecoder.decodeBytes(new byte[0], 123));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.packageUrl)) {
            adDownloadInfo.packageUrl = "";
        }
        adDownloadInfo.version = json.optString(StringDecrypt.decrypt(new byte[0], 205));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.version)) {
            adDownloadInfo.version = "";
        }
        adDownloadInfo.installPath = json.optString(StringDecoder.decodeBytes(new byte[0], 221));
        if (JSONObject.NULL.toString().equals(adDownloadInfo.installPath)) {
            adDownloadInfo.installPath = "";
        }
        // Absent or non-numeric values read as 0 and a missing flag reads as false, which matches
        // what the writer omits.
        adDownloadInfo.loadType = json.optInt(StringDecrypt.decrypt(new byte[0], 66));
        adDownloadInfo.packageType = json.optInt(StringDecrypt.decrypt(new byte[0], 162));
        adDownloadInfo.enabled = json.optBoolean(StringDecoder.decodeBytes(new byte[0], 171));
    }

    private static JSONObject writePackageInfo(AdDownloadInfo adDownloadInfo, JSONObject json) {
        // With no target object a new one is created; otherwise the fields are added into the
        // caller's object and that object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings are skipped, so a model read from JSON that lacked a key writes
        // nothing back for that key.
        if (adDownloadInfo.packageId != null && !adDownloadInfo.packageId.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 4), adDownloadInfo.packageId);
        }
        if (adDownloadInfo.packageName != null && !adDownloadInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 55), adDownloadInfo.packageName);
        }
        if (adDownloadInfo.checksum != null && !adDownloadInfo.checksum.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 193), adDownloadInfo.checksum);
        }
        if (adDownloadInfo.packageUrl != null && !adDownloadInfo.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 252), adDownloadInfo.packageUrl);
        }
        if (adDownloadInfo.version != null && !adDownloadInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 104), adDownloadInfo.version);
        }
        if (adDownloadInfo.installPath != null && !adDownloadInfo.installPath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 35), adDownloadInfo.installPath);
        }
        // Zero ints and a false flag are left out. For example, loadType 0 writes no entry and
        // loadType 3 writes 3.
        if (adDownloadInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 112), adDownloadInfo.loadType);
        }
        if (adDownloadInfo.packageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 35), adDownloadInfo.packageType);
        }
        if (adDownloadInfo.enabled) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[0], 220), adDownloadInfo.enabled);
        }
        return json;
    }
}
