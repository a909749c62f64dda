/*
 * Transfers the long kN and the int kO of a com.kwad.components.ad.reward.model.b model to and
 * from a JSONObject, skipping zero values when writing.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class bn implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        a((com.kwad.components.ad.reward.model.b) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.ad.reward.model.b) jsonModel, json);
    }

    private static void a(com.kwad.components.ad.reward.model.b data, JSONObject json) {
        if (json == null) {
            return;
        }
        // kN is read as a long, so values beyond the int range are kept, and an absent key yields
        // 0.
        data.kN = json.optLong(StringDecrypt.decrypt(new byte[]{}, 234));
        data.kO = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 77));
    }

    private static JSONObject b(com.kwad.components.ad.reward.model.b data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A model with kN 0 and kO 5 writes only the kO entry.
        if (data.kN != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecrypt.decrypt(new byte[]{}, 16), data.kN);
        }
        if (data.kO != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 143), data.kO);
        }
        return json;
    }
}
