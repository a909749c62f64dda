/*
 * Converts a WebViewDownloadStatus between its two integer fields, status and progress, and a
 * JSONObject. parseJson and toJson cast the generic model and delegate to fillFromJson and
 * buildJson, and each key is computed by StringDecrypt.decrypt or StringDecoder.decodeBytes.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class DownloadStatusParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        fillFromJson((com.kwad.components.core.webview.bridge.model.WebViewDownloadStatus) model, object);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        return buildJson((com.kwad.components.core.webview.bridge.model.WebViewDownloadStatus) model, object);
    }

    private static void fillFromJson(com.kwad.components.core.webview.bridge.model.WebViewDownloadStatus downloadStatus, org.json.JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, so an absent status or progress reads
        // as 0.
        downloadStatus.status = object.optInt(StringDecrypt.decrypt(new byte[]{}, 79));
        downloadStatus.progress = object.optInt(StringDecrypt.decrypt(new byte[]{}, 39));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.bridge.model.WebViewDownloadStatus downloadStatus, org.json.JSONObject object) {
        if (object == null) {
            object = new org.json.JSONObject();
        }
        // Zero values are left out, so a status of 0 with progress 40 produces only the progress
        // key, which reads back as status 0.
        if (downloadStatus.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 164), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 191), downloadStatus.progress);
        }
        return object;
    }
}
