/*
 * Maps an AdInfoData's timestamp and count to and from a JSONObject. parseJson and toJson cast the
 * generic model and delegate to the static helpers, so passing any other model type throws
 * ClassCastException. Each JSON key comes from a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.ad.data.model.AdInfoData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdBaseInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdInfoData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdInfoData) model, jSONObject);
    }

    /**
     * A null object leaves the model untouched. A missing key yields 0 through optLong and optInt.
     */
    private static void parseFields(AdInfoData adInfoData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInfoData.timestamp = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 234));
        adInfoData.count = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 41));
    }

    private static JSONObject toJsonFields(AdInfoData adInfoData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out, so a model whose timestamp and count are both 0 adds nothing
        // to the object.
        if (adInfoData.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 157), adInfoData.timestamp);
        }
        if (adInfoData.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 148), adInfoData.count);
        }
        return jSONObject;
    }
}
