/*
 * Reads and writes the adf boolean and the adg int of a
 * com.kwad.components.core.webview.tachikoma.a.x.a model from and to a JSONObject. The d_2
 * overrides cast the model and call private static helpers of the same names.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bk implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, json);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.a.x.a data, JSONObject json) {
        // A null source leaves the model unchanged, and an absent key gives false or 0.
        if (json == null) {
            return;
        }
        data.adf = json.optBoolean(StringDecrypt.decrypt(new byte[]{}, 221));
        data.adg = json.optInt(StringDecrypt.decrypt(new byte[]{}, 106));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.a.x.a data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Default values are skipped, so adf false with adg 0 returns an empty object.
        if (data.adf) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 129), data.adf);
        }
        if (data.adg != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 41), data.adg);
        }
        return json;
    }
}
