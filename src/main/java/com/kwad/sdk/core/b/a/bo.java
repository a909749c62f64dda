/*
 * Carries the boolean adn of a com.kwad.components.core.webview.tachikoma.b.d model between a
 * JSONObject and the model.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bo implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.d) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.d) jsonModel, json);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.b.d data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for an absent key, and also for a value it cannot read as a
        // boolean, such as a number.
        data.adn = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 244));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.d data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so a false adn leaves the object without this key, and an absent
        // key reads as false.
        if (data.adn) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 180), data.adn);
        }
        return json;
    }
}
