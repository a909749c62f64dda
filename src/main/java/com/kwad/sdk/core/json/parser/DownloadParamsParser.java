/*
 * Copies download parameters between a DownloadParams model and a JSONObject in both directions.
 * parseJson and toJson only cast the model and hand off to readParams and writeParams. Each JSON
 * key is produced at run time by a call to StringDecrypt.decode or StringDecoder.decodeBytes with
 * an empty array and an index. Reading falls back to org.json defaults for absent keys, while
 * writing leaves out values equal to those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models.
 */
public final class DownloadParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException if the model is not a DownloadParams.
        readParams((DownloadParams) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        // Returns the object passed in, or a new one when that was null.
        return writeParams((DownloadParams) model, object);
    }

    /**
     * Overwrites every listed field of params, even when the key is absent, so earlier values are
     * lost.
     */
    private static void readParams(DownloadParams params, JSONObject object) {
        // With a null object nothing is read and params keeps its current values.
        if (object == null) {
            return;
        }
        // optString gives an empty string for a missing key.
        params.mDownloadid = object.optString(StringDecrypt.decode(new byte[]{}, 227));
        // A JSON null comes back from optString as the text "null", and this maps it to an empty
        // string, as does each matching check below. A real string value of "null" is cleared the
        // same way.
        if (JSONObject.NULL.toString().equals(params.mDownloadid)) {
            params.mDownloadid = "";
        }
        params.mAppName = object.optString(StringDecoder.decodeBytes(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(params.mAppName)) {
            params.mAppName = "";
        }
        params.mPkgname = object.optString(StringDecrypt.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(params.mPkgname)) {
            params.mPkgname = "";
        }
        params.mVersion = object.optString(StringDecrypt.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(params.mVersion)) {
            params.mVersion = "";
        }
        params.mVersionCode = object.optString(StringDecrypt.decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(params.mVersionCode)) {
            params.mVersionCode = "";
        }
        // optLong yields 0 for a missing or non-numeric value, so an absent size and a size of
        // zero end up the same.
        params.mAppSize = object.optLong(StringDecoder.decodeBytes(new byte[]{}, 64));
        params.mFileMd5 = object.optString(StringDecrypt.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(params.mFileMd5)) {
            params.mFileMd5 = "";
        }
        params.mFileUrl = object.optString(StringDecrypt.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(params.mFileUrl)) {
            params.mFileUrl = "";
        }
        params.mAppIcon = object.optString(StringDecoder.decodeBytes(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(params.mAppIcon)) {
            params.mAppIcon = "";
        }
        params.mShortDesc = object.optString(StringDecoder.decodeBytes(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(params.mShortDesc)) {
            params.mShortDesc = "";
        }
        // optInt falls back to 0, as does the read of downloadPlace at the end.
        params.mTaskId = object.optInt(StringDecrypt.decode(new byte[]{}, 4));
        params.filePath = object.optString(StringDecoder.decodeBytes(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(params.filePath)) {
            params.filePath = "";
        }
        // optBoolean falls back to false, so both flags stay off unless the JSON sets them to
        // true.
        params.requestInstallPermission = object.optBoolean(StringDecrypt.decode(new byte[]{}, 95));
        params.downloadEnablePause = object.optBoolean(StringDecrypt.decode(new byte[]{}, 185));
        params.downloadPlace = object.optInt(StringDecrypt.decode(new byte[]{}, 91));
    }

    /**
     * Writes only fields that differ from their defaults. For example, mFileUrl of "" is skipped,
     * while "x" is stored.
     */
    private static JSONObject writeParams(DownloadParams params, JSONObject object) {
        // Creating the object here means callers may pass null and still get a filled result.
        if (object == null) {
            object = new JSONObject();
        }
        // Null and empty strings are both skipped, so a later read gives "" for them, not null.
        if (params.mDownloadid != null && !params.mDownloadid.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 177), params.mDownloadid);
        }
        if (params.mAppName != null && !params.mAppName.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 102), params.mAppName);
        }
        if (params.mPkgname != null && !params.mPkgname.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 162), params.mPkgname);
        }
        if (params.mVersion != null && !params.mVersion.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 89), params.mVersion);
        }
        if (params.mVersionCode != null && !params.mVersionCode.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 247), params.mVersionCode);
        }
        // Numbers equal to 0 are left out, in line with the 0 that the read side uses for missing
        // keys.
        if (params.mAppSize != 0) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 20), params.mAppSize);
        }
        if (params.mFileMd5 != null && !params.mFileMd5.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 221), params.mFileMd5);
        }
        if (params.mFileUrl != null && !params.mFileUrl.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 251), params.mFileUrl);
        }
        if (params.mAppIcon != null && !params.mAppIcon.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 202), params.mAppIcon);
        }
        if (params.mShortDesc != null && !params.mShortDesc.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 184), params.mShortDesc);
        }
        if (params.mTaskId != 0) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 74), params.mTaskId);
        }
        if (params.filePath != null && !params.filePath.equals("")) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 74), params.filePath);
        }
        // Only a true flag is written, since false is what optBoolean returns when the key is
        // absent.
        if (params.requestInstallPermission) {
            JsonUtils.putValue(object, StringDecrypt.decode(new byte[]{}, 6), params.requestInstallPermission);
        }
        if (params.downloadEnablePause) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 3), params.downloadEnablePause);
        }
        if (params.downloadPlace != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 163), params.downloadPlace);
        }
        // The same object is returned, so keys it already held stay in place unless a write above
        // replaces them.
        return object;
    }
}
