/*
 * Converts a DownloadSafeInfo record to and from JSON through the JsonParser2 contract, where
 * parseJson and toJson cast the shared JsonModel and hand it to the private fillFromJson and
 * buildJson. Every key is computed at call time by StringDecrypt.decrypt or
 * StringDecoder.decodeBytes rather than written as a literal. Reading turns missing or null text
 * into empty strings and passes the nested compliance block to AdInfo.ComplianceInfo. Writing
 * leaves out empty strings, a zero size and false switches, so most default-valued fields produce
 * no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.response.model.AdInfo;

import app.text.decrypt.StringDecrypt;

public final class DownloadSafeInfoParser implements com.kwad.sdk.core.JsonParser2 {
    /**
     * Casts the generic model to DownloadSafeInfo, so passing any other model type throws
     * ClassCastException; the fields are filled into that same instance and nothing is returned.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        fillFromJson((com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo) model, object);
    }

    /**
     * Casts the model the same way and returns whatever buildJson produces: the caller's object
     * when it is non-null, otherwise a fresh one.
     */
    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        return buildJson((com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo) model, object);
    }

    private static void fillFromJson(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo info, org.json.JSONObject object) {
        // With no JSON the method returns at once and leaves every field holding its previous
        // value; nothing is reset.
        if (object == null) {
            return;
        }
        // optString yields "" for a missing key, and any value whose text equals
        // JSONObject.NULL.toString() is reset to "", so an absent key and a JSON null both read as
        // empty; the same pattern repeats for every string field below.
        info.permissionInfo = object.optString(StringDecrypt.decrypt(new byte[]{}, 114));
        if (org.json.JSONObject.NULL.toString().equals(info.permissionInfo)) {
            info.permissionInfo = "";
        }
        info.appName = object.optString(StringDecrypt.decrypt(new byte[]{}, 229));
        if (org.json.JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.corporationName = object.optString(StringDecrypt.decrypt(new byte[]{}, 241));
        if (org.json.JSONObject.NULL.toString().equals(info.corporationName)) {
            info.corporationName = "";
        }
        // optLong falls back to 0 when the key is absent or its value cannot be read as a number.
        info.packageSize = object.optLong(StringDecoder.decodeBytes(new byte[]{}, 142));
        info.appVersion = object.optString(StringDecoder.decodeBytes(new byte[]{}, 87));
        if (org.json.JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.appPrivacyUrl = object.optString(StringDecrypt.decrypt(new byte[]{}, 123));
        if (org.json.JSONObject.NULL.toString().equals(info.appPrivacyUrl)) {
            info.appPrivacyUrl = "";
        }
        info.appPermissionInfoUrl = object.optString(StringDecrypt.decrypt(new byte[]{}, 157));
        if (org.json.JSONObject.NULL.toString().equals(info.appPermissionInfoUrl)) {
            info.appPermissionInfoUrl = "";
        }
        info.introductionInfo = object.optString(StringDecoder.decodeBytes(new byte[]{}, 176));
        if (org.json.JSONObject.NULL.toString().equals(info.introductionInfo)) {
            info.introductionInfo = "";
        }
        info.introductionInfoUrl = object.optString(StringDecoder.decodeBytes(new byte[]{}, 23));
        if (org.json.JSONObject.NULL.toString().equals(info.introductionInfoUrl)) {
            info.introductionInfoUrl = "";
        }
        // Without an explicit fallback, optBoolean gives false for a missing or non-boolean value.
        info.secWindowPopNoWifiSwitch = object.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 150));
        info.secWindowPopSwitch = object.optBoolean(StringDecrypt.decrypt(new byte[]{}, 253));
        // The fallback comes from new Boolean on a decoded string, which is true only when that
        // text equals "true" ignoring case, so this field's default is not fixed at false.
        info.downloadPauseEnable = object.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 73), new Boolean(StringDecoder.decodeBytes(new byte[]{}, 226)).booleanValue());
        info.windowPopUrl = object.optString(StringDecoder.decodeBytes(new byte[]{}, 141));
        if (org.json.JSONObject.NULL.toString().equals(info.windowPopUrl)) {
            info.windowPopUrl = "";
        }
        info.webPageTipbarSwitch = object.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 250), new Boolean(StringDecoder.decodeBytes(new byte[]{}, 199)).booleanValue());
        info.webPageTipbarText = object.optString(StringDecoder.decodeBytes(new byte[]{}, 76));
        if (org.json.JSONObject.NULL.toString().equals(info.webPageTipbarText)) {
            info.webPageTipbarText = "";
        }
        info.autoDownloadUrl = object.optString(StringDecrypt.decrypt(new byte[]{}, 58));
        if (org.json.JSONObject.NULL.toString().equals(info.autoDownloadUrl)) {
            info.autoDownloadUrl = "";
        }
        // A new ComplianceInfo replaces the old one on every parse; optJSONObject gives null when
        // the key is missing or does not hold an object, and that result goes straight into
        // ComplianceInfo.parseJson.
        info.complianceInfo = new AdInfo.ComplianceInfo();
        info.complianceInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 88)));
        info.recordNumber = object.optString(StringDecoder.decodeBytes(new byte[]{}, 93));
        if (org.json.JSONObject.NULL.toString().equals(info.recordNumber)) {
            info.recordNumber = "";
        }
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo info, org.json.JSONObject object) {
        // When no target is supplied a new JSONObject is created; otherwise keys are added to the
        // caller's object in place.
        if (object == null) {
            object = new org.json.JSONObject();
        }
        // Null or empty strings are skipped rather than written as "", which matches the read side
        // turning a missing key back into "".
        if ((info.permissionInfo != null) && (!info.permissionInfo.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 113), info.permissionInfo);
        }
        if ((info.appName != null) && (!info.appName.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 24), info.appName);
        }
        if ((info.corporationName != null) && (!info.corporationName.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 107), info.corporationName);
        }
        // A zero size writes no key; reading a missing key with optLong gives 0 again, so zero
        // survives a round trip.
        if (info.packageSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 43), info.packageSize);
        }
        if ((info.appVersion != null) && (!info.appVersion.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 64), info.appVersion);
        }
        if ((info.appPrivacyUrl != null) && (!info.appPrivacyUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 138), info.appPrivacyUrl);
        }
        if ((info.appPermissionInfoUrl != null) && (!info.appPermissionInfoUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 232), info.appPermissionInfoUrl);
        }
        if ((info.introductionInfo != null) && (!info.introductionInfo.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecoder.decodeBytes(new byte[]{}, 130), info.introductionInfo);
        }
        if ((info.introductionInfoUrl != null) && (!info.introductionInfoUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 82), info.introductionInfoUrl);
        }
        // Only true is written for these two switches; a missing key reads back as false, so false
        // round-trips without a key.
        if (info.secWindowPopNoWifiSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 31), info.secWindowPopNoWifiSwitch);
        }
        if (info.secWindowPopSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 149), info.secWindowPopSwitch);
        }
        // Written unconditionally because its read fallback is not fixed at false, so leaving the
        // key out could not be relied on to restore the stored value.
        com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 188), info.downloadPauseEnable);
        if ((info.windowPopUrl != null) && (!info.windowPopUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 25), info.windowPopUrl);
        }
        // Also always written, for the same reason as downloadPauseEnable: its read fallback comes
        // from a decoded string.
        com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 227), info.webPageTipbarSwitch);
        if ((info.webPageTipbarText != null) && (!info.webPageTipbarText.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 45), info.webPageTipbarText);
        }
        if ((info.autoDownloadUrl != null) && (!info.autoDownloadUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 133), info.autoDownloadUrl);
        }
        // The nested compliance model goes to JsonUtils.putModel without the emptiness check used
        // for the scalar fields.
        com.kwad.sdk.utils.JsonUtils.putModel(object, StringDecoder.decodeBytes(new byte[]{}, 140), info.complianceInfo);
        if ((info.recordNumber != null) && (!info.recordNumber.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 105), info.recordNumber);
        }
        return object;
    }
}
