/*
 * Reads and writes a deep-link item's two integer lists and its URL between JSON and the model.
 * a(...) fills the model from a JSON object, and b(...) writes the model into the given object, or
 * into a new one when none is given. Both public methods cast the generic b_2 model first, so
 * passing any other type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import app.text.decrypt.StringDecrypt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class dc implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves the model untouched. Otherwise both lists are replaced by fresh
     * empty lists before reading, so a missing or non-array entry gives an empty list, never the
     * old contents.
     */
    private static void a(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            deeplinkItemInfo.sceneConf = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 86));
            if (optJSONArray != null) {
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    // Each element is cast to Integer, so an element org.json holds as another
                    // type (a Long, Double, string or JSONObject.NULL) throws ClassCastException.
                    // For example, [3, 5] becomes the list [3, 5].
                    deeplinkItemInfo.sceneConf.add((Integer) optJSONArray.opt(i2));
                }
            }
            deeplinkItemInfo.areaConf = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 64));
            if (optJSONArray2 != null) {
                for (int i10 = 0; i10 < optJSONArray2.length(); i10++) {
                    deeplinkItemInfo.areaConf.add((Integer) optJSONArray2.opt(i10));
                }
            }
            deeplinkItemInfo.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 47));
            // optString returns the text "null" for a JSON null, so that text is reset to the
            // empty string, the same value an absent key gives.
            if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
                deeplinkItemInfo.url = "";
            }
        }
    }

    private static JSONObject b(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both lists are always passed to putValue, even when empty; only the URL is skipped when
        // it is null or empty.
        com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 109), deeplinkItemInfo.sceneConf);
        com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 118), deeplinkItemInfo.areaConf);
        String str = deeplinkItemInfo.url;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 58), deeplinkItemInfo.url);
        }
        return jSONObject;
    }
}
