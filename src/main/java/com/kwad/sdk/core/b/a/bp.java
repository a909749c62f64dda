/*
 * Serialises the int status of a com.kwad.components.core.webview.jshandler.au.a model into a
 * JSONObject and restores it from one.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bp implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.au.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.au.a) jsonModel, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.au.a data, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key sets status to 0 rather than keeping its earlier value.
        data.status = json.optInt(StringDecrypt.decrypt(new byte[]{}, 100));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.au.a data, JSONObject json) {
        // A null target is replaced by a new object, which the caller gets back.
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 is not written, but any other value is, negative ones included.
        if (data.status != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 14), data.status);
        }
        return json;
    }
}
