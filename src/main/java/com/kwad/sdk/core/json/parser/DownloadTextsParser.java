/*
 * Converts the three label strings of AdMatrixInfo.DownloadTexts to and from JSON through the
 * JsonParser2 contract. parseJson and toJson cast the generic model and delegate to fillFromJson
 * and buildJson. Reading turns missing or null text into "", and writing drops null or empty
 * labels, so an empty label and a missing key mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class DownloadTextsParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        fillFromJson((com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts) model, object);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts) model, object);
    }

    private static void fillFromJson(com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts texts, org.json.JSONObject object) {
        // A null object returns at once and leaves the existing labels unchanged.
        if (object == null) {
            return;
        }
        // optString yields "" for a missing key, and text equal to JSONObject.NULL.toString() is
        // reset to "" so a JSON null never survives as a literal label.
        texts.adActionDescription = object.optString(StringDecrypt.decrypt(new byte[]{}, 73));
        if (org.json.JSONObject.NULL.toString().equals(texts.adActionDescription)) {
            texts.adActionDescription = "";
        }
        texts.installAppLabel = object.optString(StringDecrypt.decrypt(new byte[]{}, 121));
        if (org.json.JSONObject.NULL.toString().equals(texts.installAppLabel)) {
            texts.installAppLabel = "";
        }
        texts.openAppLabel = object.optString(StringDecrypt.decrypt(new byte[]{}, 251));
        if (org.json.JSONObject.NULL.toString().equals(texts.openAppLabel)) {
            texts.openAppLabel = "";
        }
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts texts, org.json.JSONObject object) {
        // Keys are added to the caller's object when one is given; otherwise a new JSONObject is
        // built and returned.
        if (object == null) {
            object = new org.json.JSONObject();
        }
        // Each label is written only when it is non-null and non-empty, so an object with all
        // three labels empty serialises to no keys.
        if ((texts.adActionDescription != null) && (!texts.adActionDescription.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 90), texts.adActionDescription);
        }
        if ((texts.installAppLabel != null) && (!texts.installAppLabel.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 47), texts.installAppLabel);
        }
        if ((texts.openAppLabel != null) && (!texts.openAppLabel.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 115), texts.openAppLabel);
        }
        return object;
    }
}
