/*
 * Converts a b record, an int status plus three strings, between JSON and its fields. a(...) fills
 * the record from a JSON object, and b(...) writes it into the given object, or into a new one
 * when null, and returns that object. Both public entry points cast the generic model to b before
 * delegating.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.action2.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class dd implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((b) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves the record unchanged; missing keys give a status of 0 and empty
     * strings.
     */
    private static void a(b TempResultInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            TempResultInfo.status = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 247));
            TempResultInfo.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 70));
            // optString reads a JSON null back as the text "null". This check and the two below
            // map it to "", so no string field is null after reading.
            if (JSONObject.NULL.toString().equals(TempResultInfo.url)) {
                TempResultInfo.url = "";
            }
            TempResultInfo.arD = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 61));
            if (JSONObject.NULL.toString().equals(TempResultInfo.arD)) {
                TempResultInfo.arD = "";
            }
            TempResultInfo.arK = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 84));
            if (JSONObject.NULL.toString().equals(TempResultInfo.arK)) {
                TempResultInfo.arK = "";
            }
        }
    }

    private static JSONObject b(b TempResultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero status and null or empty strings are not written; these are also the values the
        // reader gives an absent key.
        if (TempResultInfo.status != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 60), TempResultInfo.status);
        }
        String str = TempResultInfo.url;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 17), TempResultInfo.url);
        }
        String str2 = TempResultInfo.arD;
        if (!(str2 == null || str2.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 197), TempResultInfo.arD);
        }
        String str3 = TempResultInfo.arK;
        if (!(str3 == null || str3.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 116), TempResultInfo.arK);
        }
        return jSONObject;
    }
}
