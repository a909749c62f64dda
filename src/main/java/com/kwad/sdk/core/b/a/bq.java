/*
 * Copies the string name of a com.kwad.components.ad.reward.k.m.a model between a JSONObject and
 * the model.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bq implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.ad.reward.k.m.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.ad.reward.k.m.a) jsonModel, json);
    }

    private static void a(com.kwad.components.ad.reward.k.m.a data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so after a read from a
        // non-null object name is never null.
        data.name = json.optString(StringDecrypt.decrypt(new byte[]{}, 73));
        // a JSON null comes back as the text "null"; keep it as empty
        if (JSONObject.NULL.toString().equals(data.name)) {
            data.name = "";
        }
    }

    private static JSONObject b(com.kwad.components.ad.reward.k.m.a data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = data.name;
        // Null and empty names are both omitted, so an empty name and a missing one look the same
        // in the output.
        if (name != null && !name.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 40), data.name);
        }
        return json;
    }
}
