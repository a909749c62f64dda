/*
 * Converts a Backtrace, made of a list of BackTraceElement entries and an int mFrame, to and from
 * a JSONObject. Reading builds a new list with one parsed element per array entry. Writing hands
 * the list to x.putValue as it is.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class bs implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((Backtrace) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((Backtrace) jsonModel, json);
    }

    private static void a(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced even when the array key is absent, so after reading it is empty
        // rather than null or stale.
        backtrace.mBacktraces = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecrypt.decrypt(new byte[]{}, 219));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                BackTraceElement element = new BackTraceElement();
                // optJSONObject returns null for an entry that is not an object, and that null is
                // passed to parseJson.
                element.parseJson(array.optJSONObject(i));
                backtrace.mBacktraces.add(element);
            }
        }
        backtrace.mFrame = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 248));
    }

    private static JSONObject b(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike mFrame, the list is written without an empty check.
        com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 35), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 14), backtrace.mFrame);
        }
        return json;
    }
}
