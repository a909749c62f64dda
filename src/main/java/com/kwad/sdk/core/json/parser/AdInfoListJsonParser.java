/*
 * Converts a ViewListInfo to and from JSON. parseJson and toJson only cast the model and hand the
 * work to the two static helpers. Parsing fills a list of strings and a list of AdTextInfo objects
 * from two JSON arrays. Writing puts both lists back under keys returned by the same string
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.view.list.ViewListInfo;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoListJsonParser
implements com.kwad.sdk.core.JsonParser2{
    @Override
    public final void parseJson(JsonModel object, JSONObject object2) {
        AdInfoListJsonParser.parseLists((ViewListInfo)object,object2);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject object2) {
        return AdInfoListJsonParser.toJsonLists((ViewListInfo)object,object2);
    }

    private static void parseLists(ViewListInfo viewListInfo, JSONObject jSONObject) {
        // A null source returns before either list is assigned, so the lists keep whatever they
        // held before.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array value
        // leaves an empty list rather than null or old data.
        viewListInfo.stringList = new ArrayList();
        JSONArray jSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[0],0xD4));
        // n is declared here but serves only as the index for the second loop below.
        int n = 0;
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); ++i) {
                // Each element is cast to String, so an element of another type, such as a number,
                // throws ClassCastException and stops the parse partway.
                viewListInfo.stringList.add((String)jSONArray.opt(i));
            }
        }
        viewListInfo.textInfoList = new ArrayList();
        jSONArray = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[0],0xAB));
        if (jSONArray != null) {
            while (n < jSONArray.length()) {
                com.kwad.sdk.ad.text.model.AdTextInfo adTextInfo = new com.kwad.sdk.ad.text.model.AdTextInfo();
                adTextInfo.parseJson(jSONArray.optJSONObject(n));
                viewListInfo.textInfoList.add(adTextInfo);
                ++n;
            }
        }
    }

    private static JSONObject toJsonLists(ViewListInfo viewListInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0],0xF8), viewListInfo.stringList);
        JsonUtils.putValue(jSONObject,StringDecoder.decodeBytes(new byte[0],0xD6), viewListInfo.textInfoList);
        return jSONObject;
    }
}
