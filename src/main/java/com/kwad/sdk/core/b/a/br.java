/*
 * Converts a BackTraceElement to and from a JSONObject, covering three strings, a long line
 * number, an int index and a clustering flag. Reading from a non-null object assigns all six
 * fields. Writing emits only the fields that are non-empty, non-zero or true.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.message.BackTraceElement;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class br implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // Only a BackTraceElement is accepted here, and any other b_2 model makes the cast throw.
        a((BackTraceElement) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((BackTraceElement) jsonModel, json);
    }

    private static void a(BackTraceElement element, JSONObject json) {
        // A null source leaves every field as it was.
        if (json == null) {
            return;
        }
        // a JSON null comes back as the text "null"; keep such strings as empty
        element.mLine = json.optString(StringDecrypt.decrypt(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(element.mLine)) {
            element.mLine = "";
        }
        element.mMethodName = json.optString(StringDecoder.decodeBytes(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(element.mMethodName)) {
            element.mMethodName = "";
        }
        element.mFileName = json.optString(StringDecoder.decodeBytes(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(element.mFileName)) {
            element.mFileName = "";
        }
        // mLineNumber is read with optLong and mIndex with optInt, and both become 0 when their
        // keys are missing. mNeedClustering becomes false in the same case.
        element.mLineNumber = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 35));
        element.mIndex = json.optInt(StringDecrypt.decrypt(new byte[]{}, 174));
        element.mNeedClustering = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 122));
    }

    private static JSONObject b(BackTraceElement element, JSONObject json) {
        // A fresh object is created when none is supplied, and the object is returned either way.
        if (json == null) {
            json = new JSONObject();
        }
        String mLine = element.mLine;
        // Null and empty strings are skipped, which fits how reading turns a missing key into an
        // empty string.
        if (mLine != null && !mLine.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 127), element.mLine);
        }
        String mMethodName = element.mMethodName;
        if (mMethodName != null && !mMethodName.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 126), element.mMethodName);
        }
        String mFileName = element.mFileName;
        if (mFileName != null && !mFileName.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 30), element.mFileName);
        }
        // An element with mLineNumber 12, mIndex 0 and mNeedClustering false writes a line number
        // entry but no index or clustering entry.
        if (element.mLineNumber != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 140), element.mLineNumber);
        }
        if (element.mIndex != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 43), element.mIndex);
        }
        if (element.mNeedClustering) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 119), element.mNeedClustering);
        }
        return json;
    }
}
