/*
 * Maps the url and packageName fields of the webview action model a_2 to and from a JSONObject
 * with the same cast-and-delegate scheme as dh. Reading sets a field to empty when its key is
 * missing or JSON null, and writing adds only non-empty values to the given or a new object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.a.a.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class di implements d_2 {
    @Override
    public final void a(b_2 jsonModel2, JSONObject jSONObject) {
        a((a_2) jsonModel2, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel2, JSONObject jSONObject) {
        return b((a_2) jsonModel2, jSONObject);
    }

    /**
     * Null input leaves the model unchanged; otherwise both fields are overwritten, with absent
     * keys giving empty strings.
     */
    private static void a(a_2 actionModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        actionModel.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(actionModel.url)) {
            actionModel.url = "";
        }
        actionModel.packageName = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(actionModel.packageName)) {
            actionModel.packageName = "";
        }
    }

    private static JSONObject b(a_2 actionModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty values are skipped, so a model with neither field set returns the object
        // without added keys.
        if (actionModel.url != null && !actionModel.url.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 165), actionModel.url);
        }
        if (actionModel.packageName != null && !actionModel.packageName.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 21), actionModel.packageName);
        }
        return jSONObject;
    }
}
