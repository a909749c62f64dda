/*
 * Copies the five numeric fields of a DownloadStatus between the model and a JSON object.
 * parseJson and toJson cast the model and delegate to readFields and writeFields, and each side
 * builds its keys with its own decoding calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class DownloadStatusJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        readFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus obj, org.json.JSONObject jSONObject) {
        // A null object means nothing is read, and obj keeps its previous values.
        if (jSONObject != null) {

            // optInt and optLong return 0 when a key is missing or its value can't be read as a
            // number, so absent fields are reset to 0 and don't keep old values.
            obj.status = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 171));

            obj.progress = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 45));

            obj.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 71));

            obj.totalBytes = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 210));

            obj.extraStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 70));

        }
    }

    private static org.json.JSONObject writeFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus obj, org.json.JSONObject jSONObject) {
        // A new object is created only when none is supplied; otherwise the caller's object is
        // filled and returned.
        if (jSONObject == null) {
            jSONObject = new org.json.JSONObject();
        }
        // Zero counts as unset. A status of 0 is not written, and reading that output back gives 0
        // again from the missing key, so zeros survive a round trip without being stored.
        if (obj.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), obj.status);
        }
        if (obj.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 89), obj.progress);
        }
        // soFarBytes and totalBytes are longs, so they are checked against 0L and written as long
        // values.
        if (obj.soFarBytes != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), obj.soFarBytes);
        }
        if (obj.totalBytes != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 188), obj.totalBytes);
        }
        if (obj.extraStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 46), obj.extraStatus);
        }
        return jSONObject;
    }
}
