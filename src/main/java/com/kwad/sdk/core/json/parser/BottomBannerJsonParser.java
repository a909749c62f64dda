/*
 * Reads and writes a bottom-banner model's size type and ad type as JSON integers. The JsonParser2
 * methods cast the model and call static helpers that share no state. Parsing does nothing when
 * the JSONObject is null.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class BottomBannerJsonParser implements JsonParser2 {
    private static void parseBottomBanner(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when a key is absent or not numeric, so 0 stands for an unset type.
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 150));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 85));
    }

    private static JSONObject buildBottomBannerJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Types equal to 0 are left out, so an unset banner adds no keys to the given or newly
        // created object.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 111), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 250), bottomBannerInfo.bannerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBottomBanner((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBottomBannerJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }
}
