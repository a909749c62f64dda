package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdBannerInfoJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readAdBannerInfo((AdInfo.AdBannerInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeAdBannerInfo((AdInfo.AdBannerInfo) jsonModel, jsonObject);
    }

    private static void readAdBannerInfo(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adBannerInfo.videoSoundType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 177));
            adBannerInfo.videoAutoPlayType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 30));
            adBannerInfo.isSupportCarousel = jsonObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 222));
        }
    }

    private static JSONObject writeAdBannerInfo(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 83), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 97), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 112), adBannerInfo.isSupportCarousel);
        }
        return jsonObject;
    }
}
