/*
 * Converts a CrashMonitorInfo between a JSONObject and its seven string fields through the
 * JsonParser2 methods parseJson and toJson, which cast the model and hand it to a static reader or
 * writer. Reading copies each value with optString and maps the JSON-null text to an empty string.
 * Writing emits only strings that are non-null and non-empty, so empty fields leave no key in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The cast ties this parser to CrashMonitorInfo; passing any other JsonModel type throws
        // ClassCastException.
        readFields((CrashMonitorInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((CrashMonitorInfo) model, obj);
    }

    /**
     * A null source returns at once and leaves every field as it was, rather than resetting it.
     * Each key is produced at the call by StringDecoder.decodeBytes or StringDecrypt.decrypt.
     */
    private static void readFields(CrashMonitorInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        // optString returns an empty string for a missing key. For a JSON null it returns the text
        // of JSONObject.NULL, which the check below turns into an empty string. A stored string
        // equal to that text is cleared the same way, and every string field below repeats this
        // pair of steps.
        instance.appId = obj.optString(StringDecoder.decodeBytes(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(instance.appId)) {
            instance.appId = "";
        }

        instance.packageName = obj.optString(StringDecrypt.decrypt(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(instance.packageName)) {
            instance.packageName = "";
        }

        instance.versionName = obj.optString(StringDecrypt.decrypt(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(instance.versionName)) {
            instance.versionName = "";
        }

        instance.sdkVersion = obj.optString(StringDecrypt.decrypt(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(instance.sdkVersion)) {
            instance.sdkVersion = "";
        }

        instance.deviceModel = obj.optString(StringDecrypt.decrypt(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(instance.deviceModel)) {
            instance.deviceModel = "";
        }

        instance.osVersion = obj.optString(StringDecrypt.decrypt(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(instance.osVersion)) {
            instance.osVersion = "";
        }

        instance.systemName = obj.optString(StringDecrypt.decrypt(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(instance.systemName)) {
            instance.systemName = "";
        }

    }

    /**
     * A null target is replaced by a new JSONObject. Otherwise the caller's object is filled in
     * place and returned, so fields can be merged into JSON the caller already holds.
     */
    private static JSONObject writeFields(CrashMonitorInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        // Null and empty strings are skipped alike, so the output holds a key only for fields that
        // carry text.
        if (instance.appId != null && !instance.appId.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 163), instance.appId);
        }
        if (instance.packageName != null && !instance.packageName.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 186), instance.packageName);
        }
        if (instance.versionName != null && !instance.versionName.equals("")) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 233), instance.versionName);
        }
        if (instance.sdkVersion != null && !instance.sdkVersion.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 41), instance.sdkVersion);
        }
        if (instance.deviceModel != null && !instance.deviceModel.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 4), instance.deviceModel);
        }
        if (instance.osVersion != null && !instance.osVersion.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 6), instance.osVersion);
        }
        if (instance.systemName != null && !instance.systemName.equals("")) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 149), instance.systemName);
        }
        return obj;
    }
}
