/*
 * Converts a DownloadInfo model to and from a JSONObject for the JsonParser2 contract, with
 * parseJson and toJson casting the model and calling the private static workers below. Reading
 * turns absent or JSON-null strings into "" and absent or unparsable numbers into 0, and writing
 * omits exactly those values. Keys are built by StringDecoder and StringDecrypt calls, and the
 * calls used for reading differ from those used for writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.action.DownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class DownloadInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDownloadInfo((DownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildDownloadInfoJson((DownloadInfo) jsonModel, jSONObject);
    }

    /**
     * Every field is assigned whether or not its key is present, so parsing into a reused model
     * clears any field missing from the new object; a null object changes nothing.
     */
    private static void parseDownloadInfo(DownloadInfo downloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optInt yields 0 when the key is absent or its value cannot be read as a number.
        downloadInfo.status = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 244));

        downloadInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 128));
        // Compares against JSONObject.NULL's text because optString renders a JSON null as that
        // string rather than returning null.
        if (JSONObject.NULL.toString().equals(downloadInfo.url)) {
            downloadInfo.url = "";
        }

        downloadInfo.fileName = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(downloadInfo.fileName)) {
            downloadInfo.fileName = "";
        }

        downloadInfo.downloadId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(downloadInfo.downloadId)) {
            downloadInfo.downloadId = "";
        }

        downloadInfo.fileMd5 = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(downloadInfo.fileMd5)) {
            downloadInfo.fileMd5 = "";
        }

        downloadInfo.packageName = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(downloadInfo.packageName)) {
            downloadInfo.packageName = "";
        }

        // These three are read as longs; a missing key gives 0, which the writer below skips.
        downloadInfo.fileSize = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 77));
        downloadInfo.downloadTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 203));
        downloadInfo.lastUpdateTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 221));

        // retryCount and errorCode default to 0, so a payload without them cannot be told apart
        // from one that sends 0.
        downloadInfo.retryCount = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 220));
        downloadInfo.errorCode = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 159));
    }

    /**
     * Fills the passed object in place, overwriting matching keys, and returns it; only a null
     * argument makes a fresh JSONObject.
     */
    private static JSONObject buildDownloadInfoJson(DownloadInfo downloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A zero status is left out; because the reader turns a missing key back into 0, the round
        // trip still gives 0.
        if (downloadInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 174), downloadInfo.status);
        }
        // Strings that are null or empty produce no key.
        if (downloadInfo.url != null && !downloadInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), downloadInfo.url);
        }
        if (downloadInfo.fileName != null && !downloadInfo.fileName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 165), downloadInfo.fileName);
        }
        if (downloadInfo.downloadId != null && !downloadInfo.downloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 45), downloadInfo.downloadId);
        }
        if (downloadInfo.fileMd5 != null && !downloadInfo.fileMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 73), downloadInfo.fileMd5);
        }
        if (downloadInfo.packageName != null && !downloadInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), downloadInfo.packageName);
        }
        // Example: fileSize 1024 with downloadTime 0 writes the size key and leaves out the time
        // key.
        if (downloadInfo.fileSize != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 194), downloadInfo.fileSize);
        }
        if (downloadInfo.downloadTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 231), downloadInfo.downloadTime);
        }
        if (downloadInfo.lastUpdateTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 104), downloadInfo.lastUpdateTime);
        }

        if (downloadInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), downloadInfo.retryCount);
        }
        if (downloadInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), downloadInfo.errorCode);
        }
        return jSONObject;
    }
}
