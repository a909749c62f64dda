/*
 * Maps the four int fields streamType, UH, UI and UJ of a
 * com.kwad.components.core.request.model.b.a model to and from a JSONObject. Reading overwrites
 * every field, while writing emits only the non-zero ones.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bl implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other b_2 model.
        a((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    private static void a(com.kwad.components.core.request.model.b.a data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for an absent or non-numeric key, so each field is reset even when its
        // key is missing.
        data.streamType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 174));
        data.UH = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 16));
        data.UI = json.optInt(StringDecrypt.decrypt(new byte[]{}, 124));
        data.UJ = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 33));
    }

    private static JSONObject b(com.kwad.components.core.request.model.b.a data, JSONObject json) {
        if (json == null) {
            // Without a target object a new one is created, so the result is never null.
            json = new JSONObject();
        }
        // A zero field is omitted: streamType 2 with the other three fields at 0 writes a single
        // entry.
        if (data.streamType != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 105), data.streamType);
        }
        if (data.UH != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 145), data.UH);
        }
        if (data.UI != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 55), data.UI);
        }
        if (data.UJ != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 188), data.UJ);
        }
        return json;
    }
}
