/*
 * Converts a CrashLog model to and from JSON: three string lists are rebuilt from JSON arrays and
 * a sampling rate is read as a double with a fallback. Writing puts all four fields without
 * checking for defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashLog;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashLogParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((CrashLog) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((CrashLog) model, object);
    }

    private static void readFields(com.kwad.sdk.crash.CrashLog crashLog, JSONObject jsonObject) {
        if (jsonObject == null) return;
        // Each list is replaced with a new ArrayList before reading, so an absent or non-array
        // value leaves an empty list rather than null or the old contents.
        crashLog.keywords = new ArrayList<>();
        JSONArray keywordsArray = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[0], 233));
        if (keywordsArray != null) {
            for (int i = 0; i < keywordsArray.length(); i++) {
                // opt returns the raw element, so a non-string entry such as a number makes this
                // cast throw ClassCastException and stops the parse partway.
                crashLog.keywords.add((String) keywordsArray.opt(i));
            }
        }
        crashLog.packages = new ArrayList<>();
        JSONArray packagesArray = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[0], 94));
        if (packagesArray != null) {
            for (int i = 0; i < packagesArray.length(); i++) {
                crashLog.packages.add((String) packagesArray.opt(i));
            }
        }
        crashLog.threads = new ArrayList<>();
        JSONArray threadsArray = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[0], 80));
        if (threadsArray != null) {
            for (int i = 0; i < threadsArray.length(); i++) {
                crashLog.threads.add((String) threadsArray.opt(i));
            }
        }
        // optDouble falls back to the decoded default when the key is missing or not numeric; that
        // default string must parse as a double or the Double constructor throws
        // NumberFormatException.
        crashLog.sampleRate = jsonObject.optDouble(StringDecrypt.decrypt2(new byte[0], 110), new Double(StringDecoder.decodeBytes(new byte[0], 157)).doubleValue());
    }

    private static JSONObject writeFields(com.kwad.sdk.crash.CrashLog crashLog, JSONObject jsonObject) {
        if (jsonObject == null) jsonObject = new JSONObject();
        // The lists and the rate are passed as they stand, with no null, empty or zero check here.
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 109), crashLog.keywords);
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 80), crashLog.packages);
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 41), crashLog.threads);
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 24), crashLog.sampleRate);
        return jsonObject;
    }
}
