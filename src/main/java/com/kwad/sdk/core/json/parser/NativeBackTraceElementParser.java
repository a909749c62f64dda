/*
 * Converts the two string fields of a NativeBackTraceElement, mBuildId and mPc, to and from JSON
 * for JsonParser2, with parseJson delegating to readFields and toJson to writeFields. Read values
 * are normalised so that neither field ends up holding the text "null". Written output leaves out
 * null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.crash.message.NativeBackTraceElement;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        readFields((NativeBackTraceElement) obj, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel obj, JSONObject json) {
        return writeFields((NativeBackTraceElement) obj, json);
    }

    private static void readFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeBackTraceElement.mBuildId = json.optString(StringDecoder.decodeBytes(new byte[0], 77));
        // optString turns a JSON null into the text "null", which is what
        // JSONObject.NULL.toString() returns, so that text is mapped back to an empty string. A
        // literal "null" string value is mapped the same way.
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = json.optString(StringDecrypt.decrypt2(new byte[0], 106));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject writeFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String buildId = nativeBackTraceElement.mBuildId;
        // A null or empty mBuildId adds no key, so the output holds only fields that have content.
        if (buildId != null && !buildId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 213), nativeBackTraceElement.mBuildId);
        }
        String pc = nativeBackTraceElement.mPc;
        if (pc != null && !pc.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 10), nativeBackTraceElement.mPc);
        }
        return json;
    }
}
